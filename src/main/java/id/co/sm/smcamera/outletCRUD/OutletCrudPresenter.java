/*
 * Drives the add, rename and delete flows for an outlet in two stages. First the interactor
 * validates the request and calls back here; on success the folder manager then changes the
 * outlet's folder and calls back again with the final outcome. The three public actions show the
 * progress dialog first, and every failure or final-success callback that finds an attached view
 * hides it before showing a message. detachView nulls the view so late callbacks skip UI work,
 * while the intermediate success steps still reach the folder manager. The context, interactor and
 * repository fields are set by field injection after construction and must be in place before any
 * action runs.
 */
package id.co.sm.smcamera.outletCRUD;

import android.content.Context;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.folder.FolderManager;
import id.co.sm.smcamera.folder.FolderContract.Callbacks.DeleteOutletCallback;
import id.co.sm.smcamera.folder.FolderContract.Callbacks.OutletCallback;
import id.co.sm.smcamera.folder.FolderContract.Callbacks.RenameOutletCallback;

public class OutletCrudPresenter implements OutletCallback, DeleteOutletCallback,
        OutletCRUDContract.OutletInteractor.AddCallback,
        OutletCRUDContract.OutletInteractor.DeleteCallback,
        OutletCRUDContract.OutletInteractor.UpdateCallback,
        RenameOutletCallback {

    /**
     * Left null by the constructor; OutletCrudPresenterMembersInjector assigns it together with
     * repository and context.
     */
    OutletInteractorImpl interactor;

    FolderManager repository;

    Context context;

    OutletCRUDContract.OutletCRUDView view;

    public OutletCrudPresenter(OutletCRUDContract.OutletCRUDView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * Generic callback message
     * for navigation
     * and also progressbar handling
     */

    @Override
    public void onOutletReady(Outlet outlet) {
        if (view != null) {
            view.hideProgress();
            // Final step of the add flow, reached after onAddSuccess asked the folder manager to
            // create the folder; the saved outlet is opened with a fixed success string.
            view.showSavedOutletGallery(outlet, context.getResources().getString(R.string.add_outlet_success));
        }
    }

    @Override
    public void onOutletFailed(String message) {
        if (view != null) {
            view.hideProgress();
            view.showSnackbarMessage(message);
        }
    }

    @Override
    public void onOutletRenamed(String message) {
        if (view != null) {
            view.hideProgress();
            // The incoming message is not shown; the view gets R.string.update_outlet_success
            // instead.
            view.showOutletUpdatedList(context.getResources().getString(R.string.update_outlet_success));
        }
    }

    @Override
    public void onOutletRenameFailed(String message) {
        if (view != null) {
            view.hideProgress();
            view.showWarning(message);
        }
    }

    @Override
    public void onOutletDeleted(String message) {
        if (view != null) {
            view.hideProgress();
            // As with a rename, the folder manager's message is replaced by
            // R.string.delete_outlet_success.
            view.showOutletDeletedList(context.getResources().getString(R.string.delete_outlet_success));
        }
    }

    @Override
    public void onOutletDeleteFailed(String message) {
        if (view != null) {
            view.hideProgress();
            view.showErrorMessage(message);
        }
    }

    public void createOutlet(P2Model program, Outlet outlet) {
        // Progress shown here is hidden only by the failure and final-success callbacks, so the
        // dialog stays up through the folder step that follows onAddSuccess.
        if (view != null)
            view.showProgress();
        interactor.addOutlet(program, outlet, this);
    }

    public void updateOutlet(P2Model folder, Outlet current, Outlet updated) {
        if (view != null)
            view.showProgress();
        interactor.updateOutlet(folder, current, updated, this);
    }

    public void deleteOutlet(P2Model folder, Outlet outlet) {
        if (view != null)
            view.showProgress();
        interactor.deleteOutlet(folder, outlet, this);
    }

    /**
     * Callback and Validation
     */

    @Override
    public void onAddSuccess(P2Model folder, Outlet outlet) {
        // Validation passed, so the folder step runs even if the view is already detached; this
        // presenter is passed as the callback for the folder manager's result.
        repository.createOutletFolder(folder, outlet, this);
    }

    @Override
    public void onAddError(String message) {
        if (view != null) {
            view.hideProgress();
            view.showSnackbarMessage(message);
        }
    }

    @Override
    public void onNameError(String message) {
        if (view != null) {
            view.hideProgress();
            view.showNameError(message);
        }
    }

    @Override
    public void onAddressError(String message) {
        if (view != null) {
            view.hideProgress();
            view.showAddressError(message);
        }
    }

    @Override
    public void onUpdateSuccess(P2Model folder, Outlet current, Outlet updated) {
        // Second stage of an update: the folder manager receives both the current and the updated
        // outlet, with this presenter as its rename callback.
        repository.renameOutletFolder(folder, current, updated, this);
    }

    @Override
    public void onUpdateError(String message) {
        if (view != null) {
            view.hideProgress();
            view.showWarning(message);
        }
    }

    @Override
    public void onDeleteSuccess(P2Model folder, Outlet outlet) {
        // Second stage of a delete, run without a view check; this presenter is the folder
        // manager's delete callback.
        repository.deleteOutletFolder(folder, outlet, this);
    }

    @Override
    public void onDeleteError(String message) {
        if (view != null) {
            view.hideProgress();
            view.showErrorMessage(message);
        }
    }
}
