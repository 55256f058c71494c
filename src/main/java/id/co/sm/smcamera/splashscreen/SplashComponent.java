/*
 * Declares the single injection entry point, which the splash activity calls on itself.
 */
package id.co.sm.smcamera.splashscreen;

public interface SplashComponent {
    void inject(SplashScreenActivity activity);
}
