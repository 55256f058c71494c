package id.co.sm.smcamera.splashscreen;

import android.os.Environment;

import id.co.sm.smcamera.settings.AppPreferences;

import java.io.File;

public class SplashPresenter  implements SplashContract.SplashPresenter {


    AppPreferences preferences;

    /**
     * Not logged in calls onLoggedOut, and an incomplete profile calls onProfileIncomplete. A
     * missing work folder or an unmoveable state calls onAccessGranted; otherwise
     * onPicturesToMove is called.
     */
    public void checkAccess(SplashContract.SplashPresenter.PermissionView callback) {
        if (preferences.isLoggedIn()){
            if (preferences.isProfileComplete()) {
                // hasWorkFolder sets moveable to true when the folder exists, so getMoveable below
                // sees that value.
                if (hasWorkFolder()) {
                    if (preferences.getMoveable()) {
                        callback.onPicturesToMove();
                    } else {
                        callback.onAccessGranted();
                    }
                } else {
                    callback.onAccessGranted();
                }
            }else {
                callback.onProfileIncomplete();
            }
        } else {
            callback.onLoggedOut();
        }
    }

    // marks the app as moveable when the picture folder already exists
    private boolean hasWorkFolder() {
        boolean result = true;
        File rootDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File workDirectory = new File(rootDirectory, "SMCamera");
        if (workDirectory.exists() && workDirectory.isDirectory()) {
            this.preferences.setMoveable(true);
        } else{
            result = false;
        }
        return result;
    }
}
