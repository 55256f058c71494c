/*
 * Android application class that sets up process-wide services at startup: crash reporting, vector
 * resources, the app lock and the dependency graph that screens use. Before onCreate runs,
 * attachBaseContext wraps the base context in the language stored under the "lang" preference,
 * with "in" as the default. onCreate starts the lock manager and then sets its timeout, and the
 * order matters because the lock strategy only exists once start has run. The AppComponent built
 * last is kept for the life of the process and handed out through getAppComponent. The class also
 * offers helpers that delete files recursively.
 */
package id.co.sm.smcamera;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import id.co.sm.smcamera.applock.AppLockManager;
import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.core.component.AppComponentBuilder;
import id.co.sm.smcamera.core.module.AppModule;
import id.co.sm.smcamera.core.module.ServiceModule;
import id.co.sm.smcamera.util.LocaleHelper;

import io.fabric.sdk.android.Fabric;

import java.io.File;

public class App extends Application {
    private AppComponent appComponent;

    /**
     * Deletes depth-first, removing children before their parent because File.delete cannot remove
     * a directory that still has entries. It stops at the first child that fails and returns
     * false, leaving the remaining siblings and the parent in place.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if(!deleteRecursive(new File(fileOrDirectory, child))){
                    return false;
                }
            }
        }

        return fileOrDirectory.delete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // start creates the strategy lazily, so it must come before getStrategy on the next line,
        // which returns null until then.
        AppLockManager.getInstance().start(this);
        AppLockManager.getInstance().getStrategy().setLockTimeout(getAutoLockDelay(this));
        appComponent = AppComponentBuilder.builder()
                .setAppModule(new AppModule(this))
                .setServiceModule(new ServiceModule())
                .build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // This runs before onCreate, so preferences are read from the raw base context rather than
        // from this Application.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(base);
        Log.i("Language : ", preferences.getString("lang", "in"));
        super.attachBaseContext(LocaleHelper.applyLanguage(base,
                preferences.getString("lang", "in")));
    }

    // Deletes everything in the app's data directory except the "lib" folder.
    public void clearAppData() {
        File cache = getCacheDir();
        // The cache directory's parent is the app's private data directory, whose top-level
        // entries are walked below.
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    // Each top-level entry is handled separately, so if one entry fails to delete
                    // the loop still moves on to the others.
                    deleteRecursive(new File(appDir, s));
                    Log.i("TAG", "File /data/data/id.co.sm.smcamera/" + s + " DELETED");
                }
            }
        }
    }

    private long getAutoLockDelay(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The timeout is in milliseconds and defaults to 30 * 1000 = 30000 ms, which is 30
        // seconds, when "automatically_lock" was never saved.
        return preferences.getLong("automatically_lock", 30 * 1000);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
