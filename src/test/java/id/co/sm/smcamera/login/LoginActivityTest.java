/*
 * Robolectric test of the login screen. Before each test an AesCrypto-encrypted password is stored
 * in the default shared preferences. The test then drives the form through four cases: empty
 * username, empty password, wrong password and right password. Only the right password may finish
 * the activity with RESULT_OK and record the login flag and the username.
 */
package id.co.sm.smcamera.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.util.AesCrypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Default preferences of the test application, written in setup and read back after the
     * activity has acted.
     */
    private SharedPreferences preferences;

    @Before
    public void storePassword() throws Exception {
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the encrypted "1234" is stored before the activity is
        // built; this is the password the test later expects to be accepted.
        preferences.edit().putString("password",
                AesCrypto.encrypt("1234", "YOUR_16_BYTE_KEY", "YOUR_16_BYTE_IV_")).commit();
    }

    @Test
    public void logInChecksUsernameAndPasswordAgainstTheStoredOne() {
        // The "type" and "islogin" extras are passed as given; the test does not check what they
        // select.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("type", 3).putExtra("islogin", true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        EditText username = activity.findViewById(R.id.username);
        EditText password = activity.findViewById(R.id.password);

        // With both fields empty only the username error is asserted, so the username check must
        // come first.
        activity.findViewById(R.id.login).performClick();
        assertNotNull(username.getError());

        username.setText("ANDI");
        activity.findViewById(R.id.login).performClick();
        assertNotNull(password.getError());

        // A wrong password must neither close the screen nor set log_in.
        password.setText("9999");
        activity.findViewById(R.id.login).performClick();
        assertFalse(activity.isFinishing());
        assertFalse(preferences.getBoolean("log_in", false));

        password.setText("1234");
        activity.findViewById(R.id.login).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(preferences.getBoolean("log_in", false));
        assertEquals("ANDI", preferences.getString("username", null));
    }
}
