/*
 * Groups the profile screen's interfaces. The error callbacks report per-field messages and save
 * outcomes, while ProfileView lists what a presenter can ask the screen to show.
 */
package id.co.sm.smcamera.profile;

public interface ProfileContract {

    interface ProfilePresenterCallbacks{
        interface ProfileErrorCallbacks{
            void showUsernameError(String message);
            void showFullNameError(String message);
            void showChannelError(String message);
            void showTerritoryError(String message);
            void showDistrictError(String message);
            void onProfileSaved(String message);
            void onNoChange(String message);
        }
    }

    /**
     * ProfileActivity implements this interface. It shows field errors inline on the matching
     * input, and shows channel errors as a snackbar because the channel has no text field.
     */
    interface ProfileView {
        void showUsernameError(String name);
        void showFullNameError(String fullname);
        void showChannelError(String message);
        void showTerritoryError(String territory);
        void showDistrictError(String district);
        void showProfileSaved(String message);
        void showMessage(String message);
        void showWarningMessage(String message);
        void showInfoMessage(String message);
        void showProgress();
        void hideProgress();
        void openDashboard();
    }
}
