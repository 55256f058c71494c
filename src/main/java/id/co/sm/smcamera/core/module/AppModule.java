package id.co.sm.smcamera.core.module;

import android.content.Context;
import android.preference.PreferenceManager;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.settings.AppPreferences;

/**
 * Provides the application, its context and the preferences over the default shared preferences
 * file, the one App and LocaleHelper read.
 */
public class AppModule {

    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    public App provideApp() {
        return app;
    }

    public Context provideContext() {
        return app;
    }

    public AppPreferences provideAppPreferences() {
        return new AppPreferences(PreferenceManager.getDefaultSharedPreferences(app));
    }
}
