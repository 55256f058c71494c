/*
 * Declares the callbacks that connect the outlet screen's layers. OutletCRUDView is what the
 * activity implements for progress, field errors and results. The three nested callback interfaces
 * are what OutletInteractorImpl reports to after an add, update or delete.
 */
package id.co.sm.smcamera.outletCRUD;

import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;

/**
 * Contract class between models, views, presenter, and interactor
 */
public interface OutletCRUDContract {

    /**
     * In OutletCRUDActivity, the two field-error methods mark one input, the gallery and list
     * methods also navigate, and the progress pair drives a dialog. The remaining methods only
     * show a Snackbar.
     */
    interface OutletCRUDView {
        void showProgress();
        void hideProgress();
        void showNameError(String error);
        void showAddressError(String error);
        void showSavedOutletGallery(Outlet outlet, String message);
        void showSnackbarMessage(String message);
        void showOutletUpdatedList(String message);
        void showWarning(String errorMessage);
        void showOutletDeletedList(String message);
        void showErrorMessage(String error);
    }

    interface OutletInteractor {
        /**
         * OutletInteractorImpl calls exactly one method of the callback it is given in each add,
         * update or delete call.
         */
        interface DeleteCallback {
            void onDeleteSuccess(P2Model p2Data, Outlet outlet);
            void onDeleteError(String error);
        }

        interface AddCallback {
            void onAddSuccess(P2Model p2Data, Outlet outlet);
            void onNameError(String error);
            void onAddressError(String error);
            void onAddError(String error);
        }

        interface UpdateCallback {
            void onUpdateSuccess(P2Model p2Data, Outlet outlet, Outlet newOutlet);
            void onNameError(String error);
            void onAddressError(String error);
            void onUpdateError(String error);
        }
    }
}
