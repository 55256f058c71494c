/*
 * Declares the one call that fills an OpenListFragment's presenter and adapter fields.
 */
package id.co.sm.smcamera.openlist;

public interface OpenListComponent {

    void inject (OpenListFragment fragment);
}
