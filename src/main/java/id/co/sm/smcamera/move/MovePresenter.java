package id.co.sm.smcamera.move;

import android.os.Handler;
import android.os.Looper;

public class MovePresenter implements MoveContract.Mover.Callback {
    SdCardMover mover;

    private MoveContract.MoveView view;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    MovePresenter(MoveContract.MoveView view) {
        this.view = view;
    }

    /**
     * Shows loading, then starts moveFiles 3000 ms later through a Handler on the calling thread,
     * which needs a Looper. The file work runs on a thread of its own; its result is handed back to
     * the main thread.
     */
    public void startMove() {
        if (view != null) {
            view.showLoading();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mover.moveFiles(MovePresenter.this);
                    }
                }).start();
            }
        }, 3000);
    }

    public void detachView() {
        view = null;
    }

    @Override
    public void onMoved() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showBackupSuccess();
                }
            }
        });
    }

    @Override
    public void onMoveFailed() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showBackupFailure();
                }
            }
        });
    }
}
