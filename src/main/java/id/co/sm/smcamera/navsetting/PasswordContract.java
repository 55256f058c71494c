/*
 * Groups the interfaces for the password check: PasswordController drives PasswordView's progress
 * and result methods, and PasswordChecker reports back through PasswordCallback.
 */
package id.co.sm.smcamera.navsetting;

public class PasswordContract {

    interface PasswordView {
        void showSuccess(String token);
        void showError(String error);
        void showProgress();
        void hideProgress();
    }

    interface PasswordPresenter {
        interface PasswordCallback {
            void onSuccess(String token);
            void onError(String error);
        }
    }
}
