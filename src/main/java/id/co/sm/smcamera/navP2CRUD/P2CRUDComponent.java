/*
 * Declares the single injection point of the P2 form screen.
 */
package id.co.sm.smcamera.navP2CRUD;

public interface P2CRUDComponent {

    void inject(P2CRUDActivity p2CRUDActivity);
}
