/*
 * Holds the LoginView given at construction and hands it out through getView.
 */
package id.co.sm.smcamera.login;

public class LoginModule {

    private LoginContract.LoginView view;

    public LoginModule(LoginContract.LoginView view) {
        this.view = view;
    }

    LoginContract.LoginView getView() {
        return view;
    }

}
