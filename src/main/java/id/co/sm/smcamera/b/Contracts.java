/*
 * Defines the callback contracts of the P2 list screen: ListView is what the presenter drives on
 * the fragment, the Interactor callbacks carry load and save results from the interactor back to
 * the presenter, and ItemListener carries row and camera-button taps from the adapter to the
 * fragment.
 */
package id.co.sm.smcamera.b;

import android.view.View;

import id.co.sm.smcamera.core.model.P2Model;

import java.util.List;

public interface Contracts
{
    // mvp view
    interface ListView
    {
        void showLoading ();
        void hideLoading ();
        void showMessage (String message);
        void showPrograms (List<P2Model> programs);
        void openOutletCrud (P2Model prog);
        void showWarning (String message);
    }

    interface Interactor
    {
        interface LoadCallback
        {
            void onProgramsLoaded (List<P2Model> p2Models);
            void onLoadError (String message);
        }
        interface  SaveCallback
        {
            void onOutletSaved (P2Model prog);
            void onSaveError (String message);
        }
    }

    interface ItemListener
    {
        void onItemClick (View view);
        void onOutletClick (P2Model prog);
    }
}
