/*
 * Robolectric tests of where the splash screen sends the user on launch. launch grants storage and
 * camera permissions, then starts the activity with a launcher intent. Each test then checks which
 * activity comes next: login when no one is logged in, the profile form or the dashboard once
 * logged in, the move screen when an old Pictures/SMCamera folder exists, and rationale or
 * settings dialogs when permissions are refused.
 */
package id.co.sm.smcamera.splashscreen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.Screens;
import id.co.sm.smcamera.dashboard.DashboardActivity;
import id.co.sm.smcamera.login.LoginActivity;
import id.co.sm.smcamera.move.MoveActivity;
import id.co.sm.smcamera.profile.ProfileActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * Permissions are granted before start, so the routing tests skip the permission dialogs.
     */
    private SplashScreenActivity launch() {
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return Screens.start(SplashScreenActivity.class, Screens.intent(SplashScreenActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void notLoggedInOpensTheLoginPageAndALoginResumesTheCheck() {
        Screens.mountStorage();
        SplashScreenActivity splash = launch();

        // Login is started for a result, with type 3 and islogin true.
        Intent login = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(3, login.getIntExtra("type", -1));
        assertTrue(login.getBooleanExtra("islogin", false));

        // Marking the user logged in before returning RESULT_OK lets the resumed check go past
        // login; with no profile stored, it opens the profile form and creates the SMCamera
        // folder.
        Screens.app().getAppComponent().appPreferences().setLoggedIn(true);
        shadowOf(splash).receiveResult(login, Activity.RESULT_OK, null);
        Intent profile = Screens.next();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "SMCamera").isDirectory());
    }

    @Test
    public void aCompleteProfileOpensTheDashboardAfterTheSplash() {
        Screens.loggedInUser();
        launch();
        // After Screens.idle(2) nothing has started yet, so the dashboard launch is held past that
        // point, and Screens.next then yields it with navigation 1.
        Screens.idle(2);
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());

        Intent dashboard = Screens.next();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals(1, dashboard.getIntExtra("navigation", 0));
    }

    @Test
    public void theOldPicturesFolderOpensMove() {
        Screens.loggedInUser();
        // An existing SMCamera folder under public Pictures sends the splash to the move screen
        // instead of the usual route.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SMCamera").mkdirs();
        launch();
        assertEquals(MoveActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionsShowTheRationaleOrTheSettingsDialog() {
        Screens.mountStorage();
        // Nothing is granted here, so setup leaves a permission request whose permission array is
        // reused below.
        ActivityController<SplashScreenActivity> controller =
                Robolectric.buildActivity(SplashScreenActivity.class, Screens.intent(SplashScreenActivity.class)).setup();
        SplashScreenActivity splash = controller.get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // The first requested permission is denied and the second granted, reported with request
        // code 100.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};

        // With rationale allowed, the denial shows the rationale dialog; with rationale off, the
        // settings dialog appears instead.
        shadowOf(Screens.app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        splash.onRequestPermissionsResult(100, asked, denied);
        assertEquals(splash.getString(R.string.question_rasonale_directory), message(ShadowDialog.getLatestDialog()));

        shadowOf(Screens.app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        splash.onRequestPermissionsResult(100, asked, denied);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.message_setting_directory), message(settings));
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle(1);
        Intent started = shadowOf(splash).getNextStartedActivityForResult().intent;
        // Any repeated permission requests started for a result are skipped until the app-details
        // settings intent appears.
        while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
            started = shadowOf(splash).getNextStartedActivityForResult().intent;
        }
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());

        // Granted on the settings screen, which returns no result: the check runs again on return.
        controller.pause();
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(splash).receiveResult(started, Activity.RESULT_CANCELED, null);
        controller.resume();
        // After the check reruns on resume, the user is still not logged in, so it goes on to the
        // login page.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * Reads the text from the dialog's standard message view.
     */
    static String message(android.app.Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
