/*
 * Holds what the open list fragment passes in, namely its view, its click listener and its initial
 * items list, and hands these to the factories. view() returns the stored view each time, while
 * adapter() builds a new P2ListAdapter around the listener and that same list on every call.
 */
package id.co.sm.smcamera.openlist;

import id.co.sm.smcamera.core.model.P2Model;

import java.util.List;

public class OpenListModule {

    private OpenListContract.OpenListView view;
    private P2ListAdapter.OnItemClickListener listener;
    private List<P2Model> items;

    public OpenListModule(OpenListContract.OpenListView view,
                          P2ListAdapter.OnItemClickListener listener,
                          List<P2Model> items) {
        this.view = view;
        this.listener = listener;
        this.items = items;
    }

    OpenListContract.OpenListView view(){
        return view;
    }

    P2ListAdapter adapter(){
        return new P2ListAdapter(listener, items);
    }

}
