/*
 * Declares the injector for ProfileActivity, built from ProfileModule plus the objects that
 * AppComponent exposes.
 */
package id.co.sm.smcamera.profile;

import dagger.Component;
import id.co.sm.smcamera.core.component.AppComponent;

@Component(modules = ProfileModule.class, dependencies = AppComponent.class)
public interface ProfileComponent {
    void injectActivity(ProfileActivity profileActivity);
}
