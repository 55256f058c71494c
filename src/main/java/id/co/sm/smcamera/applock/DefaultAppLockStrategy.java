/*
 * Decides whether the app is locked from three facts: a stored password, a positive lockTimeout
 * and the time since the last screen paused. onPause stamps that time on the elapsed-realtime
 * clock. onResume asks isLocked and, when it is true, starts LoginActivity with type 3. A correct
 * password given to unlock clears the stamp, so screens open freely until the next pause and
 * timeout. Passwords are compared in encrypted form and are never decrypted.
 */
package id.co.sm.smcamera.applock;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;

import id.co.sm.smcamera.login.LoginActivity;
import id.co.sm.smcamera.util.AesCrypto;

/**
 * Locks the app once it has stayed in the background longer than the lock timeout. The password
 * is kept encrypted in the default preferences under "password", where AppPreferences reads it.
 * While locked, any screen but LoginActivity that resumes opens LoginActivity's PIN page.
 */
public class DefaultAppLockStrategy extends AppLockStrategy implements ActivityLockListener {

    private static final String PASSWORD_KEY = "password";

    private final SharedPreferences preferences;

    /**
     * When an app screen last paused; -1 while no screen has paused in this session.
     */
    private long lastPausedAt = -1;

    public DefaultAppLockStrategy(Application application) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(application);
        BaseActivity.setListener(this);
    }

    @Override
    public void resetSession() {
        lastPausedAt = -1;
    }

    @Override
    public boolean isLocked() {
        // Example with lockTimeout 30000: a pause at 100000 and a resume at 131000 give 31000 >
        // 30000, so it is locked, while a resume at 125000 is not. A timeout of zero or less, or
        // no pause yet (-1), never locks.
        return preferences.contains(PASSWORD_KEY) && lockTimeout > 0 && lastPausedAt >= 0
                && SystemClock.elapsedRealtime() - lastPausedAt > lockTimeout;
    }

    @Override
    public boolean unlock(String password) {
        if (!checkPassword(password)) {
            return false;
        }
        // Clearing the stamp is what ends the lock, until the next pause records a new one.
        resetSession();
        return true;
    }

    /**
     * Stores the value exactly as given, and checkPassword compares it with the Base64 ciphertext
     * of the typed password, so it must already be in that form to match. Null removes the key,
     * which turns locking off in isLocked.
     */
    @Override
    public void setPassword(String password) {
        if (password == null) {
            preferences.edit().remove(PASSWORD_KEY).apply();
        } else {
            preferences.edit().putString(PASSWORD_KEY, password).apply();
        }
    }

    @Override
    public boolean checkPassword(String password) {
        String stored = preferences.getString(PASSWORD_KEY, null);
        if (password == null || stored == null) {
            return false;
        }
        try {
            // A fixed key and IV give the same output for the same password, which the string
            // comparison depends on. Any cipher error is logged and counts as a wrong password.
            String encrypted = AesCrypto.encrypt(password, "YOUR_16_BYTE_KEY", "YOUR_16_BYTE_IV_");
            return withoutLineBreaks(encrypted).equals(withoutLineBreaks(stored));
        } catch (Exception e) {
            Crashlytics.logException(e);
            return false;
        }
    }

    @Override
    public boolean isUnlocked(String packageName) {
        return unlockedPackages.contains(packageName);
    }

    /**
     * Base64.DEFAULT output carries line breaks, so both sides lose \n and \r before they are
     * compared.
     */
    private static String withoutLineBreaks(String text) {
        return text.replace("\n", "").replace("\r", "");
    }

    @Override
    public void onResume(Activity activity) {
        // LoginActivity is skipped so the PIN page does not reopen itself each time it resumes.
        if (!(activity instanceof LoginActivity) && isLocked()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("type", 3);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onPause(Activity activity) {
        // Every pause overwrites the stamp, so the timeout counts from the screen that left most
        // recently.
        lastPausedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onSaveInstanceState(Activity activity) {
    }
}
