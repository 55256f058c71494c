/*
 * Holds the splash view that SplashModule_ProvideViewFactory hands out to the component.
 */
package id.co.sm.smcamera.splashscreen;

public class SplashModule {

    private SplashContract.SplashView view;

    public SplashModule(SplashContract.SplashView view) {
        this.view = view;
    }

    SplashContract.SplashView getView() {
        return this.view;
    }
}
