/*
 * Drives a login screen. login shows progress and passes the credentials to the interactor, with
 * the presenter as callback. Each of the four callbacks hides progress and then shows one outcome
 * on the view. The interactor field has to be filled in before login is called.
 */
package id.co.sm.smcamera.login;

public class LoginPresenter implements LoginContract.LoginInteractor.LoginInteractorCallback {
    LoginInteractorImpl interactor;

    private LoginContract.LoginView view;

    public LoginPresenter(LoginContract.LoginView view) {
        this.view = view;
    }

    public void login(String username, String password) {
        if (view != null) {
            view.showProgress();
        }
        interactor.login(username, password, this);
    }

    /**
     * Clearing the view makes any later callback from the interactor do nothing.
     */
    public void detachView() {
        view = null;
    }

    @Override
    public void onEmptyUsername() {
        if (view != null) {
            view.hideProgress();
            view.showUsernameError();
        }
    }

    @Override
    public void onEmptyPassword() {
        if (view != null) {
            view.hideProgress();
            view.showPasswordError();
        }
    }

    @Override
    public void onLoginSuccess(String message) {
        if (view != null) {
            view.hideProgress();
            view.showSuccess(message);
        }
    }

    @Override
    public void onLoginFailure(String message) {
        if (view != null) {
            view.hideProgress();
            view.showError(message);
        }
    }
}
