/*
 * Fills the presenter's splashPresenter and folderManager fields from two providers after the
 * presenter has been built with its view. The provider calls this right after construction and
 * before handing the presenter out.
 */
package id.co.sm.smcamera.splashscreen;

import dagger.MembersInjector;
import javax.inject.Provider;
import id.co.sm.smcamera.folder.FolderManager;

public final class SplashScreenPresenterMembersInjector implements MembersInjector<SplashScreenPresenter> {
    private final Provider<SplashPresenter> splashPresenterProvider;
    private final Provider<FolderManager> folderManagerProvider;

    public SplashScreenPresenterMembersInjector(Provider<SplashPresenter> splashPresenterProvider, Provider<FolderManager> folderManagerProvider) {
        // Asserts only run when assertions are enabled; otherwise a null provider is stored and
        // only fails later, at get().
        assert splashPresenterProvider != null;
        this.splashPresenterProvider = splashPresenterProvider;
        assert folderManagerProvider != null;
        this.folderManagerProvider = folderManagerProvider;
    }

    public static MembersInjector<SplashScreenPresenter> create(Provider<SplashPresenter> splashPresenterProvider, Provider<FolderManager> folderManagerProvider) {
        return new SplashScreenPresenterMembersInjector(splashPresenterProvider, folderManagerProvider);
    }

    /**
     * The presenter cannot start its storage or access checks until this has set splashPresenter
     * and folderManager.
     */
    @Override
    public void injectMembers(SplashScreenPresenter instance) {
        // A null instance fails at once with a clear message, not later inside the presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the providers again, so whether presenters share these objects
        // depends on how the providers are scoped.
        instance.splashPresenter = splashPresenterProvider.get();
        instance.folderManager = folderManagerProvider.get();
    }
}
