package id.co.sm.smcamera.b;

import id.co.sm.smcamera.core.model.P2Model;

import java.util.List;

/**
 * Holds the view, listener and list for the list screen. adapter() builds a new OutletAdapter on
 * every call, always around the same list object.
 */
public class ListModule
{
    private Contracts.ListView view;
    private Contracts.ItemListener itemListener;
    private List<P2Model> outlets;

    public ListModule (Contracts.ListView view,
                       Contracts.ItemListener itemListener,
                       List<P2Model> outlets)
    {
        this.view = view;
        this.itemListener = itemListener;
        this.outlets = outlets;
    }

    Contracts.ListView listView ()
    {
        return view;
    }

    OutletAdapter adapter ()
    {
        return new OutletAdapter (itemListener, outlets);
    }
}
