/*
 * Checks an entered password by encrypting it with AesCrypto using a fixed key and IV. It then
 * compares the result with the stored value from AppPreferences, ignoring line breaks, and reports
 * the outcome through a PasswordCallback. The context and preferences fields are set by
 * PasswordCheckerMembersInjector and must be filled before checkPassword is called.
 */
package id.co.sm.smcamera.navsetting;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.AesCrypto;

public class PasswordChecker implements PasswordContract.PasswordPresenter {
    Context context;

    AppPreferences preferences;

    PasswordChecker() {
    }

    public void checkPassword(String password, PasswordCallback callback) {
        String result = "";
        try {
            result = AesCrypto.encrypt(password, "YOUR_16_BYTE_KEY", "YOUR_16_BYTE_IV_");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        // An empty or null password is reported as wrong before any comparison is made.
        if(TextUtils.isEmpty(password)){
            callback.onError(context.getResources().getString(R.string.password_wrong));
        }else if(!result.replace("\n", "").replace("\r","").equals(preferences.getPassword().replace("\n", "").replace("\r",""))){
            callback.onError(context.getResources().getString(R.string.password_wrong));
        }else{
            // On a match, the callback receives the fixed string "success".
            callback.onSuccess("success");
        }
    }
}
