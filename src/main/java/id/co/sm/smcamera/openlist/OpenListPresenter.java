package id.co.sm.smcamera.openlist;

import android.util.Log;

import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.folder.FolderContract;
import id.co.sm.smcamera.folder.FolderManager;

import java.util.List;

/**
 * Loads open items through the repository and shows them on the view. It then has the folder
 * manager create program folders for them.
 */
public class OpenListPresenter implements FolderContract.Callbacks.ProgramListCallback, OpenListContract.DataSource.LoadCallback {

    OpenListRepository repository;

    FolderManager folderManager;

    OpenListContract.OpenListView view;

    public OpenListPresenter(OpenListContract.OpenListView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(List<P2Model> items) {
        // The view may not be able to handle UI updates anymore
        if (view != null) {
            view.hideProgress();
            view.showItems(items);
        }

        // Folder creation still runs after stop() has cleared the view.
        folderManager.createProgramFolders(items, this);
    }

    @Override
    public void onError(String message) {
        // The view may not be able to handle UI updates anymore
        if (view != null) {
            view.hideProgress();
            view.showWarning(message);
        }
    }

    public void start() {
        // The view may not be able to handle UI updates anymore
        if (view != null) {
            view.showProgress();
        }

        // loadItems calls back directly, so onSuccess or onError runs before start returns.
        this.repository.loadItems(this);
    }

    /**
     * Clearing the view makes later callbacks skip all UI calls.
     */
    public void stop() {
        view = null;
    }

    @Override
    public void onProgramsCreated(String message) {
        Log.i("Created Folder", message);
    }

    @Override
    public void onProgramsError(String message) {
        Log.i("Created Folder", message);
    }
}
