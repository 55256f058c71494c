package id.co.sm.smcamera.splashscreen;

import id.co.sm.smcamera.folder.FolderManager;

public final class SplashScreenPresenterMembersInjector implements b.a_2<SplashScreenPresenter> {
    private final c.a.a_2<SplashPresenter> routerProvider;
    private final c.a.a_2<FolderManager> viewProvider;

    /**
     * The asserts are skipped unless enabled, so a null provider otherwise surfaces only on
     * injection.
     */
    public SplashScreenPresenterMembersInjector(c.a.a_2<SplashPresenter> routerProvider, c.a.a_2<FolderManager> viewProvider) {
        assert routerProvider != null;
        this.routerProvider = routerProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static b.a_2<SplashScreenPresenter> create(c.a.a_2<SplashPresenter> routerProvider, c.a.a_2<FolderManager> viewProvider) {
        return new SplashScreenPresenterMembersInjector(routerProvider, viewProvider);
    }

    /**
     * The presenter cannot start its storage or access checks until this has set router and
     * eventBus.
     */
    @Override
    public void a(SplashScreenPresenter instance) {
        // A null instance fails here with a clear message rather than on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.router = routerProvider.a();
        instance.eventBus = viewProvider.a();
    }
}
