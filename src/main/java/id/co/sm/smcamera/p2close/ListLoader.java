package id.co.sm.smcamera.p2close;

import android.content.Context;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.settings.AppPreferences;

import java.util.List;

/**
 * Loads the P2 list of the stored user from the {@link DatabaseHandler} and reports the result
 * to the given callback.
 */

public class ListLoader implements ListContract.Loader {

    /**
     * Set by ListLoaderMembersInjector; loadList before injection throws NullPointerException.
     */
    Context context;
    DatabaseHandler repository;
    AppPreferences preferences;

    /**
     * Runs on the caller's thread and calls exactly one of onSuccess or onError before it returns.
     */
    public void loadList(LoadCallback callback) {
        User user = preferences.getUser();

        List<P2Model> programs = repository.getPrograms(user, 0);

        // An empty result goes to onError with a message, never to onSuccess with an empty list.
        if (programs.size() > 0) {
            callback.onSuccess(programs);
        } else {
            callback.onError(context.getResources().getString(R.string.no_list_p2_close));
        }
    }
}
