/*
 * Defines the four outcomes the splash presenter reports back: access granted, profile incomplete,
 * pictures to move and logged out. It also defines the navigation and dialog actions the splash
 * screen offers.
 */
package id.co.sm.smcamera.splashscreen;

public interface SplashContract  {

    public interface SplashPresenter {

        public interface PermissionView {
            void onAccessGranted();
            void onProfileIncomplete();
            void onPicturesToMove();
            void onLoggedOut();
        }
    }

    public interface SplashView {
        void openDashboard();
        void openLogin();
        void openProfile();
        void openMove();
        void showPrivacyDialog(String message);
        void showInformation(String message);

    }
}
