/*
 * Checks login credentials against the password stored in AppPreferences and reports the outcome
 * through a callback. login rejects an empty username before an empty password, then encrypts the
 * given password with AesCrypto and compares it with the stored value. On a match it passes that
 * encrypted form to the AppLockManager strategy, saves a User with the username, marks the session
 * logged in and reports success; otherwise it reports failure with a string resource.
 */
package id.co.sm.smcamera.login;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.applock.AppLockManager;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.AesCrypto;

public class LoginInteractorImpl implements LoginContract.LoginInteractor {
    /**
     * Set by LoginInteractorImpl_MembersInjector; login reads both fields, so the instance must be
     * injected first.
     */
    Context context;

    AppPreferences userSession;

    public void login(final String username, final String password, final LoginContract.LoginInteractor.LoginInteractorCallback callback) {
        String passwordEncrypted = "";
        // Null and zero-length inputs both count as empty; with both fields empty only
        // onEmptyUsername fires.
        if (TextUtils.isEmpty(username)) {
            callback.onEmptyUsername();
        } else if (TextUtils.isEmpty(password)) {
            callback.onEmptyPassword();
        } else {
            try {
                passwordEncrypted = AesCrypto.encrypt(password, "YOUR_16_BYTE_KEY", "YOUR_16_BYTE_IV_");
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }

            // Line breaks are stripped from both sides so wrapped output does not make equal
            // values compare unequal.
            passwordEncrypted = passwordEncrypted.replace("\n", "").replace("\r", "");

            // The stored password is kept encrypted, so the encrypted forms are compared
            if (passwordEncrypted.equals(userSession.getPassword().replace("\n", "").replace("\r", ""))) {
                AppLockManager.getInstance().getStrategy().setPassword(passwordEncrypted);
                User user = new User();
                user.setUsername(username);

                userSession.saveUser(user);
                userSession.setLoggedIn(true);

                callback.onLoginSuccess(context.getResources().getString(R.string.login_success));
            } else {
                callback.onLoginFailure(context.getResources().getString(R.string.login_failed_password));
            }
        }
    }
}
