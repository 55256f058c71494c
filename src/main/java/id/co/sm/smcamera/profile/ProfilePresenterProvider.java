/*
 * Dagger factory that builds a new ProfilePresenter on every get and fills its fields through the
 * members injector before returning it, so callers receive a presenter that is already injected.
 */
package id.co.sm.smcamera.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfilePresenterProvider implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> membersInjector;

  public ProfilePresenterProvider(MembersInjector<ProfilePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProfilePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ProfilePresenter());
  }

  public static Factory<ProfilePresenter> create(MembersInjector<ProfilePresenter> membersInjector) {
    return new ProfilePresenterProvider(membersInjector);
  }
}
