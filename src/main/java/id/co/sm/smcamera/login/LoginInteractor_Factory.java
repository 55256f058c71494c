/*
 * Supplies a new LoginInteractorImpl on every get(), running the members injector on it before
 * returning, so callers never share an instance.
 */
package id.co.sm.smcamera.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginInteractor_Factory implements Factory<LoginInteractorImpl> {
  private final MembersInjector<LoginInteractorImpl> membersInjector;

  public LoginInteractor_Factory(MembersInjector<LoginInteractorImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginInteractorImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LoginInteractorImpl());
  }

  public static Factory<LoginInteractorImpl> create(
      MembersInjector<LoginInteractorImpl> membersInjector) {
    return new LoginInteractor_Factory(membersInjector);
  }
}
