/*
 * Holds the view and the two lists handed in by the activity and turns them into what
 * OutletCRUDComponentImpl provides: the view itself and the name and outlet autocomplete adapters.
 */
package id.co.sm.smcamera.outletCRUD;

import android.content.Context;

import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.util.OutletAutoCompleteAdapter;
import id.co.sm.smcamera.util.StringAutoCompleteAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Module class providing the view and the autocomplete adapters for OutletCRUDComponent
 */
public class OutletCRUDModule {
    private OutletCRUDContract.OutletCRUDView view;
    /**
     * Kept as the references passed in, and handed to the adapters when they are built.
     */
    private ArrayList<String> names;
    private List<Outlet> outlets;

    public OutletCRUDModule(OutletCRUDContract.OutletCRUDView view, ArrayList<String> names, List<Outlet> outlets) {
        this.view = view;
        this.names = names;
        this.outlets = outlets;
    }

    OutletCRUDContract.OutletCRUDView getView() {
        return view;
    }

    /**
     * Called through OutletCRUDModule_ProvideNameAdapterFactory; the component caches the result,
     * so it runs at most once per component.
     */
    StringAutoCompleteAdapter provideNameAdapter(Context context) {
        return new StringAutoCompleteAdapter(context, names);
    }

    OutletAutoCompleteAdapter provideOutletAdapter(Context context) {
        return new OutletAutoCompleteAdapter(context, outlets);
    }
}
