/*
 * Holds the view handed in by the activity and returns it when the presenter is injected.
 */
package id.co.sm.smcamera.galeryoutletfullscreen;

public class FullScreenModule {

    private FullScreenContract.View view;

    public FullScreenModule(FullScreenContract.View view) {
        this.view = view;
    }

    FullScreenContract.View getView() {
        return view;
    }

}
