/*
 * Declares the one injection entry point, which fills a LoginActivity's fields.
 */
package id.co.sm.smcamera.login;

public interface LoginComponent {
    void inject(LoginActivity activity);
}
