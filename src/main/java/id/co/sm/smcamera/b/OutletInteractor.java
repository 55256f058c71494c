/*
 * Reads P2 programs from the database and checks outlet saves against it, reporting through
 * callbacks. loadPrograms fetches the current user's programs and reports an error string when the
 * list is empty; saveOutlet reports success only if the database has a pending target for the
 * program. Its three fields must be injected before either method runs.
 */
package id.co.sm.smcamera.b;

import android.content.Context;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.settings.AppPreferences;

import java.util.List;

public class OutletInteractor implements Contracts.Interactor
{
    Context context;
    AppPreferences repository;
    DatabaseHandler database;

    public void loadPrograms (LoadCallback callback)
    {
        // get user info
        User user = repository.getUser();

        // list
        List<P2Model> p2Models = database.getPrograms(user, 1);

        // check results
        if (p2Models.size() > 0)
        {
            callback.onProgramsLoaded(p2Models);
        } else
        {
            String message = context.getResources().getString(R.string.no_list_p2);
            callback.onLoadError(message);
        }
    }

    public void saveOutlet (final P2Model prog, SaveCallback callback)
    {
        if (!database.hasPendingTarget(prog))
        {
            // message
            String message = context.getResources().getString(R.string.add_outlet_error);
            callback.onSaveError(message);
        } else {
            callback.onOutletSaved (prog);
        }
    }
}
