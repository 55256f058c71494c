package id.co.sm.smcamera.splashscreen;

import id.co.sm.smcamera.folder.FolderContract;
import id.co.sm.smcamera.folder.FolderManager;

/**
 * Start-up runs in a fixed chain: storage check, then root folder creation, then access check.
 * Each step starts only from the previous step's success callback.
 */
public class SplashScreenPresenter
        implements
        FolderContract.Callbacks.CreateRootCallback,
        FolderContract.Callbacks.StorageCheckCallback,
        SplashContract.SplashPresenter.PermissionView {
    /**
     * eventBus and router stay null until the members injector runs after construction, so the
     * chain must not start before then.
     */
    FolderManager eventBus;
    SplashContract.SplashView view;
    SplashPresenter router;

    SplashScreenPresenter(
            SplashContract.SplashView view
    ) {
        this.view = view;
    }

    public void subscribeUpdates() {
        eventBus.checkStorage(this);
    }

    public void subscribeEvents() {
        eventBus.createRootFolder(this);
    }

    public void goToNextScreen() {
        router.checkAccess(this);
    }

    /**
     * After this, every callback that reaches the view is dropped, so late results do nothing.
     */
    public void detachView() {
        view = null;
    }

    @Override
    public void onRationaleNeeded() {
        if (view != null) {
            view.openDashboard();
        }
    }

    @Override
    public void onSettingsNeeded() {
        if (view != null) {
            view.openProfile();
        }
    }

    @Override
    public void onPermissionGranted() {
        if (view != null) {
            view.openMove();
        }
    }

    @Override
    public void onPermissionDenied() {
        if (view != null) {
            view.openLogin();
        }
    }

    /**
     * The view is not checked here, so the access check still starts after detachView.
     */
    @Override
    public void onRootCreated(String rootPathFull) {
        goToNextScreen();
    }

    @Override
    public void onRootCreateFailed(String errorMsg) {
        if (view != null) {
            view.showPrivacyDialog(errorMsg);
        }
    }

    // Storage is available, so the root folder can be created next.
    @Override
    public void onStorageReady() {
        subscribeEvents();
    }

    @Override
    public void onStorageError(String errorMsg) {
        if (view != null) {
            view.showInformation(errorMsg);
        }
    }
}
