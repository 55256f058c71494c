/*
 * Brackets each load with showProgress and then hideProgress. The loader calls back into onSuccess
 * or onError on the same thread that called load(). After detach(), these callbacks reach nothing.
 */
package id.co.sm.smcamera.p2close;

import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.folder.FolderManager;

import java.util.List;

/**
 * Loads the list through the {@link ListLoader} and passes the result to the view while it is
 * attached.
 */

public class ListPresenter implements ListContract.Loader.LoadCallback {

    ListContract.ListView view;

    ListLoader interactor;

    FolderManager folderManager;

    ListPresenter(ListContract.ListView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(List<P2Model> items) {
        // After detach() the result is dropped, and no progress dialog is left to hide.
        if (view != null) {
            view.hideProgress();
            view.showList(items);
        }
    }

    @Override
    public void onError(String error) {
        if (view != null) {
            view.hideProgress();
            view.showError(error);
        }
    }

    public void load() {
        if (view != null) {
            view.showProgress();
        }
        // Runs even when view is null; the result is then dropped by the null checks in the
        // callbacks.
        interactor.loadList(this);
    }

    /**
     * Nothing here sets view again, so after detach this presenter no longer reaches any view.
     */
    public void detach() {
        view = null;
    }
}
