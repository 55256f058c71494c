package id.co.sm.smcamera.splashscreen;

import dagger.MembersInjector;
import javax.inject.Provider;
import id.co.sm.smcamera.folder.FolderManager;

public final class SplashScreenPresenterMembersInjector implements MembersInjector<SplashScreenPresenter> {
    private final Provider<SplashPresenter> routerProvider;
    private final Provider<FolderManager> viewProvider;

    /**
     * The asserts are skipped unless enabled, so a null provider otherwise surfaces only on
     * injection.
     */
    public SplashScreenPresenterMembersInjector(Provider<SplashPresenter> routerProvider, Provider<FolderManager> viewProvider) {
        assert routerProvider != null;
        this.routerProvider = routerProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static MembersInjector<SplashScreenPresenter> create(Provider<SplashPresenter> routerProvider, Provider<FolderManager> viewProvider) {
        return new SplashScreenPresenterMembersInjector(routerProvider, viewProvider);
    }

    /**
     * The presenter cannot start its storage or access checks until this has set router and
     * eventBus.
     */
    @Override
    public void injectMembers(SplashScreenPresenter instance) {
        // A null instance fails here with a clear message rather than on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.router = routerProvider.get();
        instance.eventBus = viewProvider.get();
    }
}
