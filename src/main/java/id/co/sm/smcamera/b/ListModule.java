/*
 * Holds the view, click listener and list the fragment supplies and hands them to the provider
 * factories: listView returns the stored view, and adapter builds a new OutletAdapter on each
 * call, which ListComponent caches.
 */
package id.co.sm.smcamera.b;

import id.co.sm.smcamera.core.model.P2Model;

import java.util.List;

public class ListModule
{
    private Contracts.ListView view;
    private Contracts.ItemListener itemListener;
    private List<P2Model> programs;

    public ListModule (Contracts.ListView view,
                       Contracts.ItemListener itemListener,
                       List<P2Model> programs)
    {
        this.view = view;
        this.itemListener = itemListener;
        this.programs = programs;
    }

    Contracts.ListView listView ()
    {
        return view;
    }

    OutletAdapter adapter ()
    {
        return new OutletAdapter (itemListener, programs);
    }
}
