/*
 * Groups the interfaces of the outlet list screen. OutletListView is implemented by the activity
 * to show progress, data, warnings and navigation. ItemListener carries row events from the
 * adapter, and CrudContract holds the callbacks through which OutletListModel reports loading and
 * adding results.
 */
package id.co.sm.smcamera.outletList;

import android.view.View;

import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;

import java.util.List;

public interface OutletListContract {

  interface OutletListView {

    //progress
    void showProgress();

    void hideProgress();

    // handle list
    void showOutlets(List<Outlet> lists);

    void showWarning(String message);

    // handle navigation
    void openFolder(P2Model folder);

    void showError(String message);

  }

  interface ItemListener {

    void onItemClick(View view);

    void onEditOutlet(Outlet outlet);

    void onFolderMoved(String message);

  }

  interface CrudContract {

    interface LoadCallback {
      void onLoadSuccess(P2Model p2Model, List<Outlet> data);

      void onLoadFailed(String message);
    }

    interface CrudSuccessCallback {
      void onCreateSuccess(P2Model progress);

      void onCreateFailed(String message);

    }
  }
}
