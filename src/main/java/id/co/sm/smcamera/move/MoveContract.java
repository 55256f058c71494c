package id.co.sm.smcamera.move;

public interface MoveContract {

    interface MoveView {
        void showLoading();
        void showBackupFailure();
        void showBackupSuccess();
    }

    interface Mover {
        /**
         * MovePresenter maps onEmptyUsername to backup success and onEmptyPassword to backup
         * failure.
         */
        interface Callback {
            void onEmptyUsername();
            void onEmptyPassword();
        }
    }
}
