/*
 * Contract for an object that supplies a GaleryOutletActivity's dependencies.
 */
package id.co.sm.smcamera.galeryoutlet;

public interface ActivityInjector {

    void injectInto(GaleryOutletActivity activity);

}
