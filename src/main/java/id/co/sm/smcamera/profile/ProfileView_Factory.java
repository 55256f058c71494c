/*
 * Dagger factory that builds a ProfileView around the screen taken from the view provider, then
 * injects its presenter and folder manager. Each get makes a new ProfileView and asks the view
 * provider again.
 */
package id.co.sm.smcamera.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ProfileView_Factory implements Factory<ProfileView> {
  private final MembersInjector<ProfileView> membersInjector;

  private final Provider<ProfileContract.ProfileView> viewProvider;

  public ProfileView_Factory(
      MembersInjector<ProfileView> membersInjector, Provider<ProfileContract.ProfileView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProfileView get() {
    // Construction has to come first because the view is a constructor argument; field injection
    // can only follow.
    return MembersInjectors.injectMembers(
        membersInjector, new ProfileView(viewProvider.get()));
  }

  public static Factory<ProfileView> create(
      MembersInjector<ProfileView> membersInjector, Provider<ProfileContract.ProfileView> viewProvider) {
    return new ProfileView_Factory(membersInjector, viewProvider);
  }
}
