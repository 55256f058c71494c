/*
 * Holds the activity, the list items and icons, the row click listener and the password view, all
 * passed in from outside. It builds the settings screen's objects from them: every create method
 * makes a new instance, and every dialog is bound to the same stored activity. The factories in
 * this package call these methods to supply SettingActivity's fields.
 */
package id.co.sm.smcamera.navsetting;

import android.app.Activity;
import android.content.Context;

import id.co.sm.smcamera.settings.AppPreferences;

import java.util.List;

public class SettingModule {

    SettingAdapter.OnItemClickListener listener;
    Activity activity;
    List<String> items;
    Integer[] icons;
    PasswordContract.PasswordView passwordView;

    public SettingModule(PasswordContract.PasswordView passwordView, Activity activity, List<String> items, Integer[] icons, SettingAdapter.OnItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.icons = icons;
        this.listener = listener;
        this.passwordView = passwordView;
    }

    InternalStorageDialog createInternalStorageDialog(AppPreferences preferences) {
        return new InternalStorageDialog(activity, preferences);
    }


    LanguageDialog createLanguageDialog(AppPreferences preferences) {
        return new LanguageDialog(activity, preferences);
    }

    ImageQualityDialog createImageQualityDialog(AppPreferences preferences) {
        return new ImageQualityDialog(activity, preferences);
    }

    AutoLockDialog createAutoLockDialog(AppPreferences preferences) {
        return new AutoLockDialog(activity, preferences);
    }

    /**
     * The items and icons lists are passed by reference to each adapter, so changes to them show
     * up in the adapters built from them.
     */
    SettingAdapter createAdapter(Context context) {
        return new SettingAdapter(items, icons, context, listener);
    }

    AboutDialog createAboutDialog() {
        return new AboutDialog(activity);
    }

    /**
     * Returns the stored view as it is. PasswordViewFactory rejects it if it is null.
     */
    PasswordContract.PasswordView getPasswordView() {
        return passwordView;
    }

}
