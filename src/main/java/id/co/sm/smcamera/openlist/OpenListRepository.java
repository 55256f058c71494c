/*
 * Loads the current user's programs from the database, passing the argument 1, and reports them
 * through a LoadCallback.
 */
package id.co.sm.smcamera.openlist;

import android.content.Context;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.settings.AppPreferences;

import java.util.List;

public class OpenListRepository implements OpenListContract.DataSource {

    /**
     * These fields stay null until OpenListRepository_MembersInjector fills them, because no
     * constructor sets them.
     */
    DatabaseHandler databaseHandler;

    AppPreferences preferences;

    Context context;

    public void loadItems(LoadCallback callback) {

        User user = preferences.getUser();
        // Reads the user from preferences on every call rather than keeping it.
        List<P2Model> items = databaseHandler.getPrograms(user, 1);

        // An empty list is reported as an error with the no_list_p2 string, not as a success with
        // zero items.
        if(items.size() > 0) {
            callback.onSuccess(items);
        }
        else {
            callback.onError(context.getResources().getString(R.string.no_list_p2));
        }
    }
}
