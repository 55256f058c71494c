/*
 * Lets the outlet list screen receive its adapter and presenter by field injection.
 */
package id.co.sm.smcamera.outletList;

public interface OutletListComponent {

    void inject(OutletListActivity view);

}
