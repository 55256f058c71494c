/*
 * Reads and checks outlet data for a program through the DatabaseHandler and answers synchronously
 * through CrudContract callbacks, taking error text from resources; database and context are
 * field-injected.
 */
package id.co.sm.smcamera.outletList;

import android.content.Context;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;

import java.util.List;

public class OutletListModel implements OutletListContract.CrudContract{

    DatabaseHandler database;

    Context context;

    public void loadOutlets(P2Model p2Model, LoadCallback callback) {
        List<Outlet> data = database.getOutletsByProgram(p2Model);
        // An empty result is reported as a failure with the no_list_outlet message, so
        // onLoadSuccess is never called with an empty list.
        if (data.size() > 0) {
            callback.onLoadSuccess(p2Model, data);
        } else {
            callback.onLoadFailed(context.getResources().getString(R.string.no_list_outlet));
        }
    }

    public void addOutlet(P2Model p2Model, CrudSuccessCallback callback) {
        // Adding is allowed only when the database reports a pending target for the program;
        // otherwise the add_outlet_error message is sent.
        if(!database.hasPendingTarget(p2Model)){
            callback.onCreateFailed(context.getResources().getString(R.string.add_outlet_error));
        }else{
            callback.onCreateSuccess(p2Model);
        }
    }
}
