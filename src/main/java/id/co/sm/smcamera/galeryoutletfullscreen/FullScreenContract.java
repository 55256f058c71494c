/*
 * Groups the interfaces that the activity, adapter and presenter share for progress, delete
 * results and delete requests.
 */
package id.co.sm.smcamera.galeryoutletfullscreen;

public interface FullScreenContract {

    interface Model {

        interface Callback {

        }

    }

    interface View {


        void showProgress();

        void hideProgress();

        void onDeleted(String filePathString);

        void showError(String message);
    }

    interface DeleteRequestListener {

        void confirmDelete(String filePathString);
    }
}
