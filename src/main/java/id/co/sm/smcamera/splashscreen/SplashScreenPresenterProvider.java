package id.co.sm.smcamera.splashscreen;

public final class SplashScreenPresenterProvider implements b.a.b_2 {
    private final b.a_2<SplashScreenPresenter> membersInjector;
    private final c.a.a_2<SplashContract.SplashView> viewProvider;

    @Override
    public Object a() {
        return createPresenter();
    }

    /**
     * The asserts fire only when assertions are enabled. Otherwise a null provider fails later, in
     * createPresenter.
     */
    public SplashScreenPresenterProvider(b.a_2<SplashScreenPresenter> membersInjector, c.a.a_2<SplashContract.SplashView> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    // Builds the presenter and injects its remaining fields.
    public SplashScreenPresenter createPresenter() {
        // A new presenter is constructed and the view fetched from its provider on every call.
        return b.a.c_2.a(membersInjector, new SplashScreenPresenter(viewProvider.a()));
    }

    public static b.a.b_2<SplashScreenPresenter> create(b.a_2<SplashScreenPresenter> membersInjector, c.a.a_2<SplashContract.SplashView> viewProvider) {
        return new SplashScreenPresenterProvider(membersInjector, viewProvider);
    }
}
