/*
 * Builds a SplashScreenPresenter whenever one is requested. get() delegates to createPresenter,
 * which takes a view from viewProvider, constructs the presenter and runs the members injector on
 * it before returning it, so each call yields a new, fully wired presenter.
 */
package id.co.sm.smcamera.splashscreen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SplashScreenPresenterProvider implements Factory<SplashScreenPresenter> {
    private final MembersInjector<SplashScreenPresenter> membersInjector;
    private final Provider<SplashContract.SplashView> viewProvider;

    @Override
    public SplashScreenPresenter get() {
        return createPresenter();
    }

    public SplashScreenPresenterProvider(MembersInjector<SplashScreenPresenter> membersInjector, Provider<SplashContract.SplashView> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    // Builds the presenter and injects its remaining fields.
    public SplashScreenPresenter createPresenter() {
        // The constructor leaves both collaborators null, so returning without this injection step
        // would hand out a presenter that fails on its first check.
        return MembersInjectors.injectMembers(membersInjector, new SplashScreenPresenter(viewProvider.get()));
    }

    /**
     * Gives the same result as the constructor and caches nothing.
     */
    public static Factory<SplashScreenPresenter> create(MembersInjector<SplashScreenPresenter> membersInjector, Provider<SplashContract.SplashView> viewProvider) {
        return new SplashScreenPresenterProvider(membersInjector, viewProvider);
    }
}
