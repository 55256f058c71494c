/*
 * Creates the database handler and the folder manager on each call, and the component keeps one of
 * each. provideFolderManager needs the preferences, database and context passed in.
 */
package id.co.sm.smcamera.core.module;

import android.content.Context;

import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.folder.FolderManager;
import id.co.sm.smcamera.settings.AppPreferences;

/**
 * Provides the SQLite store and the photo folder manager.
 */
public class ServiceModule {

    public ServiceModule() {
    }

    public DatabaseHandler provideDatabaseHandler(Context context) {
        return new DatabaseHandler(context);
    }

    public FolderManager provideFolderManager(AppPreferences preferences, DatabaseHandler databaseHandler, Context context) {
        return new FolderManager(preferences, databaseHandler, context);
    }
}
