/*
 * Runs a delete in two steps, the model's record update and then the folder manager's file
 * deletion. It turns the folder manager's callbacks into progress and result calls on the view.
 */
package id.co.sm.smcamera.galeryoutletfullscreen;

import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.folder.FolderContract;
import id.co.sm.smcamera.folder.FolderManager;

/**
 * The constructor sets only view. model and folderManager are set by injection, so delete must not
 * run before that.
 */
public class FullScreenPresenter implements FolderContract.Callbacks.DeletePictureCallback, FullScreenContract.Model.Callback {

    FullScreenContract.View view;
    FullScreenModel model;
    FolderManager folderManager;

    public FullScreenPresenter(FullScreenContract.View view) {
        this.view = view;
    }

    public void delete(Outlet outletModel, int currentWeek, String date, String path) {
        if (view != null) {
            view.showProgress();
        }
        // The model runs first because it counts the files in the image's folder and expects the
        // image to still be there, so removing the last image also triggers its
        // deleteDocumentation call.
        model.deleteImage(outletModel, currentWeek, date, path, this);
        folderManager.deletePicture(path, this);
    }

    @Override
    public void onPictureDeleted(String filePathString) {
        if (view != null) {
            view.hideProgress();
            view.onDeleted(filePathString);
        }
    }

    @Override
    public void onPictureDeleteFailed(String message) {
        if (view != null) {
            view.hideProgress();
            view.showError(message);
        }
    }
}
