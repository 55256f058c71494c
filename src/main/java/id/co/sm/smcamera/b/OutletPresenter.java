/*
 * Sits between the list fragment and OutletInteractor: each request shows the loading dialog and
 * calls the interactor with this presenter as callback, and each callback hides the dialog and
 * passes the result to the view. After detachView the view is null, so results no longer reach the
 * UI, but a successful load still asks FolderManager to create folders for the programs, and that
 * outcome is only logged.
 */
package id.co.sm.smcamera.b;

import android.util.Log;

import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.folder.FolderContract;
import id.co.sm.smcamera.folder.FolderManager;

import java.util.List;

/**
 *
 * Presenter for the P2 list fragment
 *
 */
public class OutletPresenter implements Contracts.Interactor.SaveCallback,
                                Contracts.Interactor.LoadCallback,
                                    FolderContract.Callbacks.ProgramListCallback
{
    /**
     * interactor and folderManager are set by PresenterMembersInjector after construction. Only
     * view comes through the constructor.
     */
    OutletInteractor interactor;
    FolderManager folderManager;
    Contracts.ListView view;

    public OutletPresenter (Contracts.ListView view)
    {
        this.view = view;
    }

    public void loadPrograms()
    {
        // Every view call is guarded by a null check because detachView may have cleared the view.
        if (view != null)
        {
            view.showLoading();
        }
        interactor.loadPrograms (this);
    }

    public void saveOutlet(P2Model prog)
    {
        if (view != null)
        {
            view.showLoading();
        }
        interactor.saveOutlet (prog, this);
    }

    public void detachView()
    {
        this.view = null;
    }

    @Override
    public void onProgramsLoaded (List<P2Model> p2Models)
    {
        if (view != null)
        {
            view.hideLoading();
            view.showPrograms (p2Models);
        }
        // Runs whether or not a view is attached, so folders are created even after the fragment
        // stops.
        folderManager.createProgramFolders (p2Models, this);
    }

    @Override
    public void onLoadError (String message)
    {
        if (view != null)
        {
            view.hideLoading();
            view.showWarning(message);
        }
    }

    @Override
    public void onProgramsCreated (String message)
    {
        // Both folder outcomes are only logged; the view is not told.
        Log.i ("Created Folder", message);
    }

    @Override
    public void onProgramsError (String message)
    {
        Log.i ("Created Folder", message);
    }

    @Override
    public void onOutletSaved (P2Model prog)
    {
        if (view != null)
        {
            view.hideLoading();
            view.openOutletCrud(prog);
        }
    }

    @Override
    public void onSaveError (String message)
    {
        if (view != null)
        {
            view.hideLoading();
            view.showMessage(message);
        }
    }
}
