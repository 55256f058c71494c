/*
 * Drives the outlet list screen. loadOutlets and refreshOutlets show progress and ask the injected
 * OutletListModel to do the work, passing this object as the callback. A successful load is passed
 * on to FolderManager.createOutletFolders, and progress is hidden and the view updated only when
 * onOutletsCreated or onOutletError replies. The repository and folderManager fields are set by
 * injection after construction, so that injection must finish before either load method is called.
 */
package id.co.sm.smcamera.outletList;

import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.folder.FolderContract;
import id.co.sm.smcamera.folder.FolderManager;

import java.util.List;

import javax.inject.Inject;

public class OutletListPresenter implements FolderContract.Callbacks.OutletListCallback,
        OutletListContract.CrudContract.CrudSuccessCallback, OutletListContract.CrudContract.LoadCallback{

    @Inject
    OutletListModel repository;

    @Inject
    FolderManager folderManager;

    OutletListContract.OutletListView view;
    public OutletListPresenter(OutletListContract.OutletListView view) {
        this.view = view;
    }

    public void loadOutlets(P2Model p2Model) {
        if(view != null){
            view.showProgress();
        }
        repository.loadOutlets(p2Model, this);
    }

    public void refreshOutlets(P2Model p2Model){
        if(view != null){
            view.showProgress();
        }
        repository.addOutlet(p2Model, this);
    }

    /**
     * Once the view is cleared, every view-touching callback does nothing, so replies that arrive
     * after the screen is gone are dropped.
     */
    public void detachView(){
        view = null;
    }


    @Override
    public void onCreateSuccess(P2Model result) {
       if(view != null){
           view.hideProgress();
           view.openFolder(result);
       }
    }

    @Override
    public void onCreateFailed(String message){
        if(view != null){
            view.hideProgress();
            view.showError(message);
        }
    }

    @Override
    public void onLoadSuccess(P2Model p2Model, List<Outlet> outlets) {
        folderManager.createOutletFolders(p2Model, outlets, this);
    }

    @Override
    public void onLoadFailed(String message) {
        if(view != null){
            view.hideProgress();
            view.showWarning(message);
        }
    }

    @Override
    public void onOutletsCreated(List<Outlet> outlets){
        if(view != null){
            view.hideProgress();
            view.showOutlets(outlets);
        }
    }

    @Override
    public void onOutletError(String message){
        if(view != null){
            view.hideProgress();
            view.showWarning(message);
        }
    }

}
