/*
 * Holds the view, outlet, program, click listener and path list given at construction and hands
 * them to the generated factories. The view, outlet and program are returned as the same objects
 * every time. The adapter, image filter and resizer are newly created on each request.
 */
package id.co.sm.smcamera.galeryoutlet;

import android.content.Context;

import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.util.ImageFileFilter;
import id.co.sm.smcamera.util.ImageResizer;

import java.util.List;

public class GaleryOutletModule {

    private GaleryOutletContract.GaleryView view;
    private Outlet outlet;
    private P2Model program;
    private GaleryOutletContract.ItemClickListener itemClickListener;
    private List<String> imagePaths;

    public GaleryOutletModule(GaleryOutletContract.GaleryView view, Outlet outlet, P2Model program, List<String> imagePaths, GaleryOutletContract.ItemClickListener itemClickListener) {
        this.view = view;
        this.outlet = outlet;
        this.itemClickListener = itemClickListener;
        this.imagePaths = imagePaths;
        this.program = program;
    }

    /**
     * Returns the stored view; the view factory turns a null into an exception.
     */
    GaleryOutletContract.GaleryView provideView() {
        return view;
    }

    Outlet provideOutlet() {
        return outlet;
    }

    P2Model provideProgram() {
        return program;
    }

    /**
     * The new adapter shares the module's path list object, so later changes to that list show
     * through every adapter made here.
     */
    GaleryOutletAdapter createAdapter(Context context) {
        return new GaleryOutletAdapter(context, itemClickListener, imagePaths);
    }

    ImageFileFilter createFileHelper() {
        return new ImageFileFilter();
    }

    /**
     * Each call builds a new resizer for the context it is given.
     */
    ImageResizer createUtilHelper(Context context) {
        return new ImageResizer(context);
    }
}
