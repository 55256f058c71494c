/*
 * Holds the profile screen's view, which the injection graph hands out wherever that view is
 * needed.
 */
package id.co.sm.smcamera.profile;

public class ProfileModule {

    private ProfileContract.ProfileView view;

    public ProfileModule(ProfileContract.ProfileView view) {
        this.view = view;
    }

    ProfileContract.ProfileView getView() {
        return this.view;
    }
}
