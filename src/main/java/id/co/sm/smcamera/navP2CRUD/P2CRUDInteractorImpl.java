/*
 * Validates P2 form input and writes it through DatabaseHandler, reporting the outcome to a
 * callback supplied by the caller. Its context, preferences and database fields are filled after
 * construction by P2CRUDInteractorImpl_MembersInjector, so no method may run before injection. The
 * checks run in a fixed order and stop at the first failure.
 */
package id.co.sm.smcamera.navP2CRUD;

import android.content.Context;
import android.text.TextUtils;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.settings.AppPreferences;

public class P2CRUDInteractorImpl implements P2CRUDContract.P2CRUDInteractor
{
    Context context;
    AppPreferences sessionRepository;
    DatabaseHandler dao;

    /**
     * Example: number 1234 fails the length check and program, brand and target are never looked
     * at. Number 12345 with target 0 passes the first four checks and ends with a target error.
     */
    public void save(String p2number, String program, String brand, int target, SaveCallback callback)
    {
        if (TextUtils.isEmpty(p2number)) {
            callback.onNumberError(context.getResources().getString(R.string.p2_number_error));
        } else if (p2number.length() < 5) {
            callback.onNumberError(context.getResources().getString(R.string.character_p2_number_error));
        } else if (TextUtils.isEmpty(program)) {
            callback.onProgramError(context.getResources().getString(R.string.program_error));
        } else if (TextUtils.isEmpty(brand)) {
            callback.onBrandError(context.getResources().getString(R.string.brand_error));
        } else if (target <= 0) {
            callback.onTargetError(context.getResources().getString(R.string.target_error));
        } else {
            // When no user is stored, nothing is inserted and no callback runs.
            User user = sessionRepository.getUser();
            if (user != null) {
                P2Model p2Model = new P2Model(program, brand, p2number, true, target, 0, user.getId());
                int insertResult = dao.insertProgram(p2Model);
                // A positive result is taken as the new row id and copied into the model before
                // success is reported.
                if (insertResult > 0) {
                    p2Model.setId(insertResult);
                    callback.onSaveSuccess(p2Model);
                } else {
                    callback.onSaveError(context.getResources().getString(R.string.any_no_p2));
                }
            }
        }
    }

    /**
     * Order matters: the closing check runs before the target checks, and the achievement
     * comparison runs before the positive check. Example: achievement 3 with new target 2 reports
     * the smaller-target error. Achievement 0 with target 0 passes the comparison and reports the
     * general target error.
     */
    public void update(P2Model oldP2, P2Model newP2, UpdateCallback callback)
    {
        if (TextUtils.isEmpty(newP2.getNumber())) {
            callback.onNumberError(context.getResources().getString(R.string.p2_number_error));
        } else if (newP2.getNumber().length() < 5) {
            callback.onNumberError(context.getResources().getString(R.string.character_p2_number_error));
        } else if (TextUtils.isEmpty(newP2.getProgram())) {
            callback.onProgramError(context.getResources().getString(R.string.program_error));
        } else if (TextUtils.isEmpty(newP2.getBrand())) {
            callback.onBrandError(context.getResources().getString(R.string.brand_error));
        } else if (!newP2.isOpen() && !dao.hasAchievement(oldP2)) {
            callback.onCannotClose(context.getResources().getString(R.string.cant_close));
        } else if (oldP2.getAchievement() > newP2.getTarget()) {
            callback.onTargetError(context.getResources().getString(R.string.smaller_target_error));
        } else if (newP2.getTarget() <= 0) {
            callback.onTargetError(context.getResources().getString(R.string.target_error));
        } else {
            boolean isUpdateSuccessful = dao.updateProgram(oldP2, newP2);
            if (isUpdateSuccessful) {
                callback.onUpdateSuccess(oldP2, newP2);
            } else {
                // A failed write reports the same any_no_p2 message that save uses.
                callback.onUpdateError(context.getResources().getString(R.string.any_no_p2));
            }
        }
    }

    public void delete(P2Model p2Entity, DeleteCallback callback)
    {
        boolean terjadiError = false;
        // Deletion happens only when hasNoOutlets allows it. Otherwise only the error callback runs.
        if (!dao.hasNoOutlets(p2Entity)) {
            terjadiError = true;
            callback.onDeleteError(context.getResources().getString(R.string.delete_p2_error));
        }
        if (!terjadiError) {
            // deleteProgram's result is not checked, so success is reported whenever the outlet
            // check passed.
            dao.deleteProgram(p2Entity);
            callback.onDeleteSuccess(p2Entity);
        }
    }
}
