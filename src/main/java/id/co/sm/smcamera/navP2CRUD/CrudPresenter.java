/*
 * Drives the add, update and delete screens for a P2 program in two stages. Each request first
 * goes to the interactor, and only when the interactor reports success does the presenter ask
 * FolderManager to create, rename or delete the matching folder. The presenter is the callback for
 * both stages, so every result comes back into the methods below. Progress is shown when a request
 * starts and hidden only by a final callback: an error from either stage, or success from the
 * folder stage. The view may be cleared by detach at any time, and every callback that touches the
 * view checks for that first.
 */
package id.co.sm.smcamera.navP2CRUD;

import android.content.Context;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.folder.FolderContract;
import id.co.sm.smcamera.folder.FolderManager;

public class CrudPresenter implements FolderContract.Callbacks.CreateProgramCallback,
        FolderContract.Callbacks.DeleteProgramCallback, FolderContract.Callbacks.RenameProgramCallback,
        P2CRUDContract.P2CRUDInteractor.SaveCallback,
        P2CRUDContract.P2CRUDInteractor.DeleteCallback,
        P2CRUDContract.P2CRUDInteractor.UpdateCallback
{
    /**
     * Set to null by detach. Every use is guarded, so callbacks that arrive after the screen is
     * gone are dropped.
     */
    P2CRUDContract.P2CRUDView view;

    /**
     * Used only to load the success strings in the final folder callbacks.
     */
    Context context;

    P2CRUDInteractorImpl model;

    FolderManager folderManager;


    /**
     * Only the view is set here. context, model and folderManager are assigned afterwards by
     * CrudPresenter_MembersInjector, so add, update or delete called before injection fails on a
     * null model.
     */
    public CrudPresenter(P2CRUDContract.P2CRUDView view)
    {
        this.view = view;
    }

    /**
     * Starts the add flow. The save result arrives at onSaveSuccess or an error callback, and the
     * folder result arrives at onProgramCreated or onProgramCreateFailed.
     */
    public void add(String number, String program, String brand, int target)
    {
        if(view != null)
            view.showProgress();

        model.save(number, program, brand, target, this);
    }

    /**
     * Both models are passed on so that, after a successful update, the folder step can rename
     * from the old data to the new data.
     */
    public void update(P2Model oldP2Model, P2Model newP2Model)
    {
        if(view != null)
            view.showProgress();

        model.update(oldP2Model, newP2Model, this);
    }

    public void delete(P2Model p2Model)
    {
        if(view != null)
            view.showProgress();

       model.delete(p2Model, this);
    }

    /**
     * Only the view is released. Requests already running still go through both stages, including
     * the folder work, but nothing is shown.
     */
    public void detach()
    {
        view = null;
    }

    @Override
    public void onProgramCreateFailed(String message) {
        if(view != null)
        {
            view.hideProgress();
            view.showErrorMessage(message);
        }
    }

    @Override
    public void onProgramError(String message) {
        if(view != null)
        {
            view.hideProgress();
            view.showProgramError(message);
        }
    }

    @Override
    public void onBrandError(String message) {
        if(view != null)
        {
            view.hideProgress();
            view.showBrandError(message);
        }
    }

    @Override
    public void onTargetError(String message) {
        if(view != null)
        {
            view.hideProgress();
            view.showTargetError(message);
        }
    }

    @Override
    public void onCannotClose(String message) {
        if(view != null)
        {
            view.hideProgress();
            view.showCannotClose(message);
        }
    }

    /**
     * Progress is not hidden here; the spinner stays up until onProgramRenamed or
     * onProgramRenameFailed. This runs even after detach, so the folder is renamed whether or not
     * a view remains.
     */
    @Override
    public void onUpdateSuccess(P2Model oldData, P2Model newData) {
        folderManager.renameProgramFolder(oldData, newData, this);
    }

    @Override
    public void onNumberError(String message) {
        if(view != null)
        {
            view.hideProgress();
            view.showNumberError(message);
        }
    }

    /**
     * Progress stays up until the folder callback. The folder is created even if the view has been
     * detached.
     */
    @Override
    public void onSaveSuccess(P2Model p2Model) {
        folderManager.createProgramFolder(p2Model, this);
    }

    @Override
    public void onSaveError(String message) {
        if(view != null)
        {
            view.hideProgress();
            view.showValidationMessage(message);
        }
    }

    /**
     * The message argument is ignored. The text shown always comes from the add_p2_success
     * resource.
     */
    @Override
    public void onProgramCreated(String message) {
        if(view != null)
        {
            view.hideProgress();
            view.showSuccessAndClose(context.getResources().getString(R.string.add_p2_success));
        }
    }

    @Override
    public void onProgramDeleted(String message) {
        if(view != null)
        {
            view.hideProgress();
            view.showSuccessAndOpenDashboard(context.getResources().getString(R.string.delete_p2_success));
        }
    }

    /**
     * The folder is removed only after the interactor's delete succeeds, so a failed delete leaves
     * the folder in place.
     */
    @Override
    public void onDeleteSuccess(P2Model p2Model) {
        folderManager.deleteProgramFolder(p2Model, this);
    }

    @Override
    public void onDeleteError(String message) {
        if(view != null)
        {
            view.hideProgress();
            view.showNotice(message);
        }
    }

    @Override
    public void onProgramDeleteFailed(String message) {
        if(view != null)
        {
            view.hideProgress();
            view.showNotice(message);
        }
    }

    @Override
    public void onProgramRenamed(String message) {
        if(view != null)
        {
            view.hideProgress();
            view.showUpdatedAndClose(context.getResources().getString(R.string.update_p2_success));
        }
    }

    @Override
    public void onProgramRenameFailed(String message) {
        if(view != null)
        {
            view.hideProgress();
            view.showValidationMessage(message);
        }
    }

    @Override
    public void onUpdateError(String message) {
        if(view != null)
        {
            view.hideProgress();
            view.showNumberError(message);
        }
    }
}
