/*
 * Sits between the profile screen and ProfilePresenter. saveProfile and updateProfile show
 * progress and hand the user to the presenter, passing this object as the callback; each callback
 * then hides progress and forwards its message to the screen. loadProfile asks the folder manager
 * to create the header folder, and a success shows the message and opens the dashboard. Every call
 * into the screen is skipped once detachView clears it, so results that arrive after that are
 * dropped.
 */
package id.co.sm.smcamera.profile;

import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.folder.FolderContract;
import id.co.sm.smcamera.folder.FolderManager;

public class ProfileView implements FolderContract.Callbacks.CreateHeaderCallback,
        ProfileContract.ProfilePresenterCallbacks.ProfileErrorCallbacks {

    ProfilePresenter presenter;

    FolderManager folderManager;

    ProfileContract.ProfileView view;

    public ProfileView(ProfileContract.ProfileView view) {
        this.view = view;
    }

    @Override
    public void showUsernameError(String message) {
        // Progress is hidden before the error is shown, which closes the showProgress started in
        // saveProfile or updateProfile.
        if(this.view != null) {
            this.view.hideProgress();
            this.view.showUsernameError(message);
        }
    }

    @Override
    public void showFullNameError(String message) {
        if(this.view != null) {
            this.view.hideProgress();
            this.view.showFullNameError(message);
        }
    }

    @Override
    public void showChannelError(String message) {
        if(this.view != null) {
            this.view.hideProgress();
            this.view.showChannelError(message);
        }
    }

    @Override
    public void showTerritoryError(String message) {
        if(this.view != null) {
            this.view.hideProgress();
            this.view.showTerritoryError(message);
        }
    }

    @Override
    public void showDistrictError(String message) {
        if(this.view != null) {
            this.view.hideProgress();
            this.view.showDistrictError(message);
        }
    }

    @Override
    public void onProfileSaved(String message) {
        if(this.view != null) {
            this.view.hideProgress();
            this.view.showProfileSaved(message);
        }
    }

    @Override
    public void onNoChange(String message) {
        if(this.view != null) {
            this.view.hideProgress();
            this.view.showMessage(message);
        }
    }

    /**
     * Results come back through onHeaderCreated or onHeaderCreateFailed, because this object is
     * passed as the callback.
     */
    public void loadProfile(){
        folderManager.createHeaderFolder(this);
    }

    public void saveProfile(User user){

        if(this.view != null) {
            this.view.showProgress();
        }

        // Needs the injected presenter. The presenter calls back directly, during this call,
        // through one of this object's methods.
        this.presenter.validateNewProfile(user, this);
    }

    public void updateProfile(User user){
        if(this.view != null) {
            this.view.showProgress();
        }

        this.presenter.validateProfileUpdate(user, this);
    }

    /**
     * After this every callback becomes a no-op. The presenter and the folder manager are kept.
     */
    public void detachView() {
        this.view = null;
    }

    @Override
    public void onHeaderCreated(String message) {
        // Only a successful header creation moves on to the dashboard; a failure just shows a
        // warning and stays on the screen.
        if(this.view != null) {
            this.view.showInfoMessage(message);
            this.view.openDashboard();
        }
    }

    @Override
    public void onHeaderCreateFailed(String message) {
        if(this.view != null) {
            this.view.showWarningMessage(message);
        }
    }
}
