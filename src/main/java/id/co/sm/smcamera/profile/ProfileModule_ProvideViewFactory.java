/*
 * Dagger factory that supplies the profile view held by a ProfileModule. Each get reads the
 * module's view again, and a null view makes it throw a NullPointerException carrying the message
 * below.
 */
package id.co.sm.smcamera.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideViewFactory implements Factory<ProfileContract.ProfileView> {
  private final ProfileModule module;

  public ProfileModule_ProvideViewFactory(ProfileModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProfileContract.ProfileView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract.ProfileView> create(ProfileModule module) {
    return new ProfileModule_ProvideViewFactory(module);
  }
}
