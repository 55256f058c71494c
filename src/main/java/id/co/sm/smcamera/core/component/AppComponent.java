package id.co.sm.smcamera.core.component;

import android.content.Context;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.folder.FolderManager;
import id.co.sm.smcamera.settings.AppPreferences;

/**
 * The application-wide objects that every screen component takes from App.
 */
public interface AppComponent {

    Context context();

    App app();

    AppPreferences appPreferences();

    DatabaseHandler databaseHandler();

    FolderManager folderManager();
}
