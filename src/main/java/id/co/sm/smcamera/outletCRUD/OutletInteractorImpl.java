/*
 * Validates outlet input and applies add, update and delete against DatabaseHandler, reporting
 * each result through the contract's callbacks. Its context, database and preferences fields are
 * set by OutletInteractorImpl_MembersInjector after construction, and every method needs them set.
 * Each public method ends in exactly one callback call.
 */
package id.co.sm.smcamera.outletCRUD;

import android.content.Context;
import android.text.TextUtils;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.settings.AppPreferences;

public class OutletInteractorImpl implements OutletCRUDContract.OutletInteractor {

    Context context;

    DatabaseHandler outletDatabase;

    AppPreferences programRepository;

    public OutletInteractorImpl() {
        // empty
    }

    /**
     * Validates and creates an outlet
     */
    public void addOutlet(P2Model p2Data, Outlet outlet, AddCallback callback) {
        programRepository.getUser();

        // The name is checked before the address, so when both are empty only the name error is
        // reported. TextUtils.isEmpty is true for null or zero length, so a value made only of
        // spaces passes.
        if (TextUtils.isEmpty(outlet.getName())) {
            callback.onNameError(context.getResources().getString(R.string.outlet_name_error));
        } else if (TextUtils.isEmpty(outlet.getAddress())) {
            callback.onAddressError(context.getResources().getString(R.string.outlet_address_error));
        } else {
            // An insert is attempted only when hasPendingTargetForOutlet returns true; otherwise
            // add_outlet_error is reported.
            if (outletDatabase.hasPendingTargetForOutlet(outlet)) {
                int newOutletId = outletDatabase.insertOutlet(outlet);
                // A positive id counts as success. Example: an id of 12 is set on the outlet
                // before incrementAchievement, so both that call and onAddSuccess see the stored
                // id. Zero or a negative id reports add_same_outlet_error.
                if (newOutletId > 0) {
                    outlet.setId(newOutletId);
                    outletDatabase.incrementAchievement(outlet);
                    callback.onAddSuccess(p2Data, outlet);
                } else {
                    callback.onAddError(context.getResources().getString(R.string.add_same_outlet_error));
                }
            } else {
                callback.onAddError(context.getResources().getString(R.string.add_outlet_error));
            }
        }
    }

    /**
     * Validates and updates an outlet
     */
    public void updateOutlet(P2Model p2Data, Outlet currentOutlet, Outlet newOutlet, UpdateCallback callback) {
        if (TextUtils.isEmpty(newOutlet.getName())) {
            callback.onNameError(context.getResources().getString(R.string.outlet_name_error));
        } else if (TextUtils.isEmpty(newOutlet.getAddress())) {
            callback.onAddressError(context.getResources().getString(R.string.outlet_address_error));
        } else {
            // The comparison is exact and case-sensitive, and the current outlet's name and
            // address must be non-null. Identical values end with no_change_outlet_error and leave
            // the database untouched.
            if (currentOutlet.getName().equals(newOutlet.getName()) && currentOutlet.getAddress().equals(newOutlet.getAddress())) {
                callback.onUpdateError(context.getResources().getString(R.string.no_change_outlet_error));
            } else {
                // A false result reports update_same_outlet_error instead of success.
                boolean updateSuccess = outletDatabase.updateOutlet(currentOutlet, newOutlet);
                if (updateSuccess) {
                    callback.onUpdateSuccess(p2Data, currentOutlet, newOutlet);
                } else {
                    callback.onUpdateError(context.getResources().getString(R.string.update_same_outlet_error));
                }
            }
        }
    }

    /**
     * Deletes an outlet, unless it already has documentation
     */
    public void deleteOutlet(P2Model p2Data, Outlet outlet, DeleteCallback callback) {
        // An outlet with documentation is never deleted. Otherwise the outlet is deleted, then its
        // achievement is decremented, and only then is success reported.
        if (outletDatabase.hasDocumentation(outlet)) {
            callback.onDeleteError(context.getResources().getString(R.string.delete_outlet_error));
        } else {
            programRepository.getUser();
            outletDatabase.deleteOutlet(outlet);
            outletDatabase.decrementAchievement(outlet);
            callback.onDeleteSuccess(p2Data, outlet);
        }
    }
}
