/*
 * Applies a language to a context's resources. applySavedLanguage reads it from the default
 * preferences under "lang", with "in" when nothing is saved.
 */
package id.co.sm.smcamera.util;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Gives a context whose resources use the chosen language ("in" or "en").
 */
public class LocaleHelper {

    public static Context applySavedLanguage(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("lang", "in");
        return applyLanguage(context, language);
    }

    /**
     * updateConfiguration changes the given context's resources in place, so the same context
     * object is returned, now resolving strings in the new language.
     */
    public static Context applyLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context;
    }
}
