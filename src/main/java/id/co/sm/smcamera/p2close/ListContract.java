/*
 * Sets out the calls between presenter and fragment, and the callback that the loader uses to
 * report either a list or an error message.
 */
package id.co.sm.smcamera.p2close;

import id.co.sm.smcamera.core.model.P2Model;

import java.util.List;

public interface ListContract {

    /**
     * A load starts with showProgress, then calls hideProgress and after it either showList or
     * showError.
     */
    interface ListView {

     void showProgress();

    void hideProgress();

        void showList(List<P2Model> items);

        void showError(String label);
    }

    interface Loader {

        /**
         * Receives the loaded list or an error message.
         */
        interface LoadCallback {

            void onSuccess(List<P2Model> items);

            void onError(String error);
        }
    }

}
