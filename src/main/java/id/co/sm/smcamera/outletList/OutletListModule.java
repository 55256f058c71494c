/*
 * Holds the view, item listener and outlet list given to its constructor and offers them for
 * injection. getView hands back the stored view. createAdapter builds a new OutletListAdapter on
 * every call, and each one receives the same listener, the same list reference and the supplied
 * Context.
 */
package id.co.sm.smcamera.outletList;

import android.content.Context;

import dagger.Module;
import dagger.Provides;
import id.co.sm.smcamera.core.model.Outlet;

import java.util.List;

@Module
public class OutletListModule {
    private OutletListContract.OutletListView view;
    private OutletListContract.ItemListener listener;
    private List<Outlet> items;

    public OutletListModule(OutletListContract.OutletListView view, OutletListContract.ItemListener listener, List<Outlet> items) {
        this.view = view;
        this.items = items;
        this.listener = listener;
    }

    @Provides
    OutletListContract.OutletListView getView() {
        return view;
    }

    @Provides
    OutletListAdapter createAdapter(Context context) {
        return new OutletListAdapter(listener, items, context);
    }
}
