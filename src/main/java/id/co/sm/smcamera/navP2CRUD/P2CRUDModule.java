/*
 * Holds the view passed in by P2CRUDActivity so the view factory can hand it to the presenter.
 */
package id.co.sm.smcamera.navP2CRUD;

public class P2CRUDModule
{
    private P2CRUDContract.P2CRUDView view;

    public P2CRUDModule(P2CRUDContract.P2CRUDView view) {
        this.view = view;
    }

    P2CRUDContract.P2CRUDView getView() {
        return view;
    }
}
