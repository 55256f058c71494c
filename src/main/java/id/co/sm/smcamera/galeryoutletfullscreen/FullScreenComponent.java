/*
 * Exposes one operation: filling the injected fields of a FullScreenActivity.
 */
package id.co.sm.smcamera.galeryoutletfullscreen;

public interface FullScreenComponent {

    void injectMembers(FullScreenActivity activity);
}
