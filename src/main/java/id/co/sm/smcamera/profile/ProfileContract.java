package id.co.sm.smcamera.profile;

public interface ProfileContract {

    /**
     * These error callbacks are separate from ProfileView; ProfileActivity implements only
     * ProfileView.
     */
    interface ProfilePresenterCallbacks{
        interface ProfileErrorCallbacks{
            void showError(String message);
            void showTerritoryError(String message);
            void showDistrictError(String message);
            void showSubmitError(String message);
            void showInfoMessage(String message);
            void showWarningMessage(String message);
            void showErrorMessage(String message);
        }
    }

    interface ProfileView {
        void showNameError(String name);
        void showFullNameError(String fullname);
        void showSuccessMessage(String message);
        void showTerritoryError(String territory);
        void showDistrictError(String district);
        /**
         * ProfileActivity shows the message and reloads the profile only once storage and camera
         * permissions are granted.
         */
        void saveProfile(String message);
        void showMessage(String message);
        void showWarningMessage(String message);
        void showErrorMessage(String message);
        void showProgress();
        void hideProgress();
        void openDashboard();
    }
}
