/*
 * Declares how the P2 form's parts talk to each other. P2CRUDView lists what the presenter may
 * call on the activity, and the nested callbacks are how P2CRUDInteractorImpl reports results.
 * Save and update failures are split by field. In the activity, number and target errors mark the
 * edit fields directly, while the other messages become snackbars.
 */
package id.co.sm.smcamera.navP2CRUD;

import id.co.sm.smcamera.core.model.P2Model;

public interface P2CRUDContract
{
    interface P2CRUDView
    {
        void showNumberError(String errorMessage);

        void showProgramError(String message);

        void showBrandError(String message);

        void showTargetError(String errorMessage);

        void showCannotClose(String message);

        void showSuccessAndClose(String string);

        void showErrorMessage(String message);

        void showUpdatedAndClose(String message);

        void showValidationMessage(String message);

        void showProgress();

        void showSuccessAndOpenDashboard(String message);

        void hideProgress();

        void showNotice(String string);
    }

    interface P2CRUDInteractor
    {
        interface SaveCallback
        {
            void onSaveSuccess(P2Model p2Model);

            void onNumberError(String errorMessage);

            void onProgramError(String errorMessage);

            void onBrandError(String errorMessage);

            void onTargetError(String errorMessage);

            void onSaveError(String p2tersimpanmsg);
        }

        interface UpdateCallback
        {
            /**
             * Receives both the record the edit started from and the new values that were written.
             */
            void onUpdateSuccess(P2Model oldP2, P2Model newP2);

            void onNumberError(String errorMessage);

            void onProgramError(String errorMessage);

            void onBrandError(String errorMessage);

            void onTargetError(String errorMessage);

            /**
             * Used when the new record is not open and the database reports no achievement for the
             * old one.
             */
            void onCannotClose(String cantCloseMsg);

            void onUpdateError(String errorMessage);
        }

        interface DeleteCallback
        {
            void onDeleteSuccess(P2Model p2Model);

            /**
             * Carries the message for a refused delete, which happens when the record still has
             * outlets.
             */
            void onDeleteError(String message);
        }
    }
}
