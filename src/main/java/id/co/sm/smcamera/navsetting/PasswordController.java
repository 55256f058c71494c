/*
 * Connects a password view to PasswordChecker. submitPassword shows progress and passes the
 * password to the checker with this controller as the callback. onSuccess and onError hide
 * progress and forward the message. A null view makes every UI call a no-op, and passwordChecker
 * must already be injected before submitPassword runs.
 */
package id.co.sm.smcamera.navsetting;

public class PasswordController implements PasswordContract.PasswordPresenter.PasswordCallback {

    PasswordChecker passwordChecker;
    PasswordContract.PasswordView view;

    public PasswordController(PasswordContract.PasswordView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(String message) {
        if (view != null) {
            view.hideProgress();
            view.showSuccess(message);
        }
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            view.hideProgress();
            view.showError(message);
        }
    }

    public void submitPassword(String password) {
        if (view != null) {
            view.showProgress();
        }

        // The checker calls back into onSuccess or onError on this same call path, so progress is
        // hidden again before this method returns.
        passwordChecker.checkPassword(password, this);
    }

}
