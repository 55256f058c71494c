/*
 * Tests the settings list: each row opens a choice, stores it in AppPreferences and starts the
 * screen that choice needs. The back button must return to the dashboard. The clear-data row asks
 * for confirmation and then the login password. With a wrong password it only shows a snackbar.
 * With the right one it deletes the database, starts the splash screen and ends the process, which
 * the test catches through a SecurityManager. Rows are reached by position after the list has been
 * laid out.
 */
package id.co.sm.smcamera.navsetting;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.Screens;
import id.co.sm.smcamera.dashboard.DashboardActivity;
import id.co.sm.smcamera.move.MoveActivity;
import id.co.sm.smcamera.profile.ProfileActivity;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.splashscreen.SplashScreenActivity;
import id.co.sm.smcamera.util.AesCrypto;

import java.io.File;
import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private AppPreferences preferences;
    private SettingActivity settings;
    private RecyclerView list;

    @Before
    public void setUp() {
        Screens.loggedInUser();
        preferences = Screens.app().getAppComponent().appPreferences();
        settings = Screens.start(SettingActivity.class, Screens.intent(SettingActivity.class));
        list = settings.findViewById(R.id.recycler_view);
        // Lays out the RecyclerView so that getChildAt returns real rows.
        Screens.laidOut(list);
    }

    /**
     * Taps a row, checks the given radio button in the newest dialog and presses save; used for
     * rows 0, 2, 3 and 4.
     */
    private Dialog choose(int row, int radio) {
        list.getChildAt(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.radioGroup)).check(radio);
        dialog.findViewById(R.id.save).performClick();
        return dialog;
    }

    /**
     * Takes the next started intent off the application's queue, so each call consumes one launch.
     */
    private static Intent started() {
        return shadowOf(Screens.app()).getNextStartedActivity();
    }

    @Test
    public void theRowsShowTheSettingsAndEachStoresItsChoice() {
        // Six rows are expected; as used below, 0 is language, 1 profile, 2 compression, 3
        // storage, 4 auto lock and 5 clear data.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Bahasa", ((TextView) list.getChildAt(0).findViewById(R.id.item)).getText().toString());
        assertEquals("SM Camera 1.0", ((TextView) settings.findViewById(R.id.application)).getText().toString());

        // The small choice must store compress type 3 and a maximum width of 640.
        choose(2, R.id.small);
        assertEquals(3, preferences.getCompressType());
        assertEquals(640f, preferences.getMaxWidth(), 0f);

        choose(4, R.id.rb2);
        assertEquals(60000, preferences.getAutoLock());
        assertEquals(Intent.ACTION_MAIN, started().getAction());

        choose(0, R.id.en);
        assertEquals("en", preferences.getLanguage());
        assertEquals(Intent.ACTION_MAIN, started().getAction());

        // The card directory from SECONDARY_STORAGE is created before choosing external storage,
        // which must clear the internal flag and open the move screen.
        new java.io.File(System.getenv("SECONDARY_STORAGE")).mkdirs();
        choose(3, R.id.ex);
        assertFalse(preferences.getInternalStorage());
        assertEquals(MoveActivity.class.getName(), started().getComponent().getClassName());

        // The profile row opens the profile screen in update mode rather than through a dialog.
        list.getChildAt(1).performClick();
        Intent profile = started();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra("isUpdate", false));

        // Back must open the dashboard with navigation 1.
        settings.onBackPressed();
        Intent dashboard = started();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals(1, dashboard.getIntExtra("navigation", 0));
    }

    /**
     * Row 5 first shows a confirmation dialog; the main looper is idled so the password dialog
     * appears and can be filled, then idled again after its positive button.
     */
    private void clearData(String password) {
        list.getChildAt(5).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void clearDataTakesTheLoginPasswordThenWipesAndRelaunches() throws Exception {
        // The encrypted "1234" is stored as the login password that clear data compares against.
        Screens.preferences().edit().putString("password",
                AesCrypto.encrypt("1234", "YOUR_16_BYTE_KEY", "YOUR_16_BYTE_IV_")).commit();
        File database = Screens.app().getDatabasePath("v1apps.sqlite3");
        assertTrue(database.exists());

        // A wrong password shows password_wrong and leaves the database file in place.
        clearData("9999");
        assertEquals(settings.getString(R.string.password_wrong), Screens.snackbar(settings));
        assertTrue(database.exists());

        // The process ends after the relaunch; the test JVM must not.
        System.setSecurityManager(new SecurityManager() {
            // checkPermission allows everything, so installing this manager and the rest of the
            // test run unhindered; only checkExit is changed, into an exception carrying the exit
            // status.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // Reaching fail means clear data returned without calling exit; the catch expects status
        // 0.
        try {
            clearData("1234");
            fail("clear data did not end the process");
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            // The manager is removed in finally so later tests can exit normally.
            System.setSecurityManager(null);
        }
        // These checks run after the caught exit, so the wipe and the splash launch must happen
        // before the exit call.
        assertFalse(database.exists());
        assertEquals(SplashScreenActivity.class.getName(), started().getComponent().getClassName());
    }
}
