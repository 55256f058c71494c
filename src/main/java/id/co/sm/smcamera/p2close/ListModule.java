/*
 * Holds the fragment's view and its starting list, and gives them out for the view and adapter
 * factories.
 */
package id.co.sm.smcamera.p2close;

import id.co.sm.smcamera.core.model.P2Model;

import java.util.List;

public class ListModule {

    private ListContract.ListView view;
    private List<P2Model> items;

    public ListModule(ListContract.ListView view, List<P2Model> items) {
        this.view = view;
        this.items = items;
    }

    ListContract.ListView provideView() {
        return view;
    }

    ListAdapter provideAdapter(){
        // Each call makes a new adapter over the same list object that the fragment passed in.
        return new ListAdapter(items);
    }
}
