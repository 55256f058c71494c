package id.co.sm.smcamera.move;

import android.os.Handler;

public class MovePresenter implements MoveContract.Mover.Callback {
    SdCardMover mover;

    private MoveContract.MoveView view;

    MovePresenter(MoveContract.MoveView view) {
        this.view = view;
    }

    /**
     * Shows loading, then runs moveFiles 3000 ms later through a Handler on the calling thread.
     * That thread needs a Looper, and the file work runs on it too.
     */
    public void startMove() {
        if (view != null) {
            view.showLoading();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mover.moveFiles(MovePresenter.this);
            }
        }, 3000);
    }

    public void detachView() {
        view = null;
    }

    @Override
    public void onEmptyUsername() {
        if (view != null) {
            view.showBackupSuccess();
        }
    }

    @Override
    public void onEmptyPassword() {
        if (view != null) {
            view.showBackupFailure();
        }
    }
}
