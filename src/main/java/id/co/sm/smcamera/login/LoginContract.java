package id.co.sm.smcamera.login;

public interface LoginContract {
    /**
     * Declares methods which must be implemented in any view (Activity/Fragment)
     * which wants to show a login page.
     */
    interface LoginView {
        public void showProgress();

        public void hideProgress();

        public void showPasswordError();

        public void showUsernameError();

        public void showSuccess(String message);

        public void showError(String message);
    }

    /**
     * Implemented by the class that checks the entered login credentials.
     */
    interface LoginInteractor {

        /**
         * Receives the result of a login attempt.
         */
        interface LoginInteractorCallback {
            void onEmptyUsername();

            void onEmptyPassword();

            void onLoginFailure(String error);

            void onLoginSuccess(String message);
        }
    }
}
