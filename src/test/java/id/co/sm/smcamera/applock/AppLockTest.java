/*
 * Checks the app lock from a logged-in dashboard. Each test stores a PIN and sets a timeout in
 * milliseconds on the lock manager's strategy, sends the dashboard to the background with pause
 * and stop, and idles the main looper for some seconds. Bringing it back either starts nothing or
 * starts the PIN page, which is then driven through its digit buttons.
 */
package id.co.sm.smcamera.applock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.Screens;
import id.co.sm.smcamera.dashboard.DashboardActivity;
import id.co.sm.smcamera.login.LoginActivity;
import id.co.sm.smcamera.util.AesCrypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    /**
     * Maps each digit to its keypad button by index, so digit 3 clicks R.id.button3; a digit
     * outside 0 to 9 throws ArrayIndexOutOfBoundsException.
     */
    private void enter(LoginActivity pinPage, int... digits) {
        int[] buttons = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
                R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        for (int digit : digits) {
            pinPage.findViewById(buttons[digit]).performClick();
        }
    }

    @Test
    public void afterTheTimeoutInTheBackgroundThePinPageMustBePassed() throws Exception {
        Screens.loggedInUser();
        // The PIN is stored encrypted under the password key, so entering 1, 2, 3, 4 on the PIN
        // page must match it.
        Screens.preferences().edit().putString("password",
                AesCrypto.encrypt("1234", "YOUR_16_BYTE_KEY", "YOUR_16_BYTE_IV_")).commit();
        AppLockManager.getInstance().getStrategy().setLockTimeout(30000);

        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class,
                Screens.intent(DashboardActivity.class).putExtra("navigation", 1)).setup();
        dashboard.pause().stop();
        // 20 seconds in the background stays under the 30000 ms timeout, so the return must start
        // no screen.
        Screens.idle(20);
        dashboard.restart().start().resume();
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());

        dashboard.pause().stop();
        // 31 seconds passes the timeout, so the manager is already locked before the dashboard
        // comes back.
        Screens.idle(31);
        assertTrue(AppLockManager.getInstance().isLocked());
        dashboard.restart().start().resume();
        Intent pin = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), pin.getComponent().getClassName());
        // Type 3 with islogin false is the request for the PIN layout rather than the login form,
        // as the visibility checks below confirm.
        assertEquals(3, pin.getIntExtra("type", -1));
        assertFalse(pin.getBooleanExtra("islogin", false));

        LoginActivity pinPage = Screens.start(LoginActivity.class, pin);
        assertEquals(View.VISIBLE, pinPage.findViewById(R.id.applock_page).getVisibility());
        assertEquals(View.GONE, pinPage.findViewById(R.id.login_page).getVisibility());
        // The first PIN box takes the focus as the window gives it on a device.
        pinPage.findViewById(R.id.password_1).requestFocus();
        // A wrong PIN, 4-3-2-1, leaves the page open; the right one, 1-2-3-4, finishes it with
        // RESULT_OK.
        enter(pinPage, 4, 3, 2, 1);
        assertFalse(pinPage.isFinishing());
        enter(pinPage, 1, 2, 3, 4);
        assertTrue(pinPage.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pinPage).getResultCode());
    }

    @Test
    public void aTimeoutOfZeroNeverLocks() {
        Screens.loggedInUser();
        Screens.preferences().edit().putString("password", "stored").commit();
        // A password is stored so a lock could apply; with a timeout of zero the test expects none
        // even after 600 seconds in the background.
        AppLockManager.getInstance().getStrategy().setLockTimeout(0);
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class,
                Screens.intent(DashboardActivity.class).putExtra("navigation", 1)).setup();
        dashboard.pause().stop();
        Screens.idle(600);
        assertFalse(AppLockManager.getInstance().isLocked());
    }
}
