/*
 * Declares the calls a move presenter makes on its view and the two-outcome callback a mover
 * reports through.
 */
package id.co.sm.smcamera.move;

public interface MoveContract {

    interface MoveView {
        void showLoading();
        void showBackupFailure();
        void showBackupSuccess();
    }

    interface Mover {
        interface Callback {
            void onMoved();
            void onMoveFailed();
        }
    }
}
