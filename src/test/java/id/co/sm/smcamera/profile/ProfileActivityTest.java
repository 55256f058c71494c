/*
 * Robolectric tests that drive the profile form through its views and check the result in the
 * shared AppPreferences, in external storage and in the next started activity. setUp mounts
 * storage, grants storage and camera permissions and keeps the preferences object that the screen
 * writes to. Each submission goes through fill, and the tests then read either a field's error or
 * the stored user. The first test walks the rejection messages for a new profile before a valid
 * save. The second runs in update mode, where unchanged input is refused and back leads to
 * settings.
 */
package id.co.sm.smcamera.profile;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.Screens;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.dashboard.DashboardActivity;
import id.co.sm.smcamera.navsetting.SettingActivity;
import id.co.sm.smcamera.settings.AppPreferences;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private AppPreferences preferences;

    @Before
    public void setUp() {
        // Mounted first, because the first test checks a folder created on external storage after
        // a valid save.
        Screens.mountStorage();
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        preferences = Screens.app().getAppComponent().appPreferences();
    }

    /**
     * Only territory and district are set here, so full name and channel keep what the test
     * entered earlier, and each call resubmits the whole form.
     */
    private void fill(ProfileActivity profile, String territory, String district) {
        ((EditText) profile.findViewById(R.id.territory)).setText(territory);
        ((EditText) profile.findViewById(R.id.district)).setText(district);
        profile.findViewById(R.id.save).performClick();
    }

    /**
     * getError is null when no error is set, so a submission that unexpectedly passes fails with a
     * NullPointerException at the caller's toString rather than an assertion message.
     */
    private static CharSequence error(ProfileActivity profile, int field) {
        return ((TextView) profile.findViewById(field)).getError();
    }

    @Test
    public void aNewProfileIsCheckedInOrderThenStoredWithItsFolder() {
        // The stored login's username is shown in a disabled field, as the next two checks show.
        User login = new User();
        login.setUsername("ANDI");
        preferences.saveUser(login);
        ProfileActivity profile = Screens.start(ProfileActivity.class, Screens.intent(ProfileActivity.class));
        assertFalse(profile.findViewById(R.id.username).isEnabled());
        assertEquals("ANDI", ((EditText) profile.findViewById(R.id.username)).getText().toString());

        // Territory and district are valid here, so only the empty full name can produce this
        // error.
        fill(profile, "01", "002");
        assertEquals(profile.getString(R.string.fullname_error), error(profile, R.id.fullname).toString());

        ((EditText) profile.findViewById(R.id.fullname)).setText("Andi Wijaya");
        ((Spinner) profile.findViewById(R.id.channel)).setSelection(1);
        // "1" has the wrong length, while "00" and "1A" have the right length but both get the nol
        // territory message with the input prefixed, so all-zero and non-digit values share one
        // rule.
        fill(profile, "1", "002");
        assertEquals(profile.getString(R.string.character_territory_error), error(profile, R.id.territory).toString());
        fill(profile, "00", "002");
        assertEquals("00 " + profile.getString(R.string.nol_territory_error), error(profile, R.id.territory).toString());
        fill(profile, "1A", "002");
        assertEquals("1A " + profile.getString(R.string.nol_territory_error), error(profile, R.id.territory).toString());
        // District follows the same pattern with three characters: "02" is too short, and "000"
        // and "0A2" fail the nol district check.
        fill(profile, "01", "02");
        assertEquals(profile.getString(R.string.character_district_error), error(profile, R.id.district).toString());
        fill(profile, "01", "000");
        assertEquals("000 " + profile.getString(R.string.nol_district_error), error(profile, R.id.district).toString());
        fill(profile, "01", "0A2");
        assertEquals("0A2 " + profile.getString(R.string.nol_district_error), error(profile, R.id.district).toString());
        // None of the rejected submissions left the screen.
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());

        fill(profile, "01", "002");
        User stored = preferences.getUser();
        assertTrue(stored.getId() > 0);
        // The name is stored upper-cased, and spinner position 1 is stored as "MT".
        assertEquals("ANDI WIJAYA", stored.getFullname());
        assertEquals("MT", stored.getChannel());
        assertTrue(preferences.isProfileComplete());
        // The folder path is channel_territory/district_username, which here gives MT_01/002_ANDI.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "SMCamera/MT_01/002_ANDI").isDirectory());
        Intent dashboard = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals(1, dashboard.getIntExtra("navigation", 0));
    }

    @Test
    public void anUpdateRefusesUnchangedInputAndBackOpensSettings() {
        Screens.loggedInUser();
        ProfileActivity profile = Screens.start(ProfileActivity.class,
                Screens.intent(ProfileActivity.class).putExtra("isUpdate", true));
        // Resubmitting 01/002 is refused as unchanged, which shows the logged-in user already
        // holds those values.
        fill(profile, "01", "002");
        assertEquals(profile.getString(R.string.no_change_outlet_error), Screens.snackbar(profile));
        // Update mode still applies the format checks.
        fill(profile, "0B", "002");
        assertEquals("0B " + profile.getString(R.string.nol_territory_error), error(profile, R.id.territory).toString());
        fill(profile, "01", "00C");
        assertEquals("00C " + profile.getString(R.string.nol_district_error), error(profile, R.id.district).toString());

        fill(profile, "03", "002");
        assertEquals("03", preferences.getUser().getTerritory());
        assertEquals(DashboardActivity.class.getName(), shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());

        profile.onBackPressed();
        assertEquals(SettingActivity.class.getName(), shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
