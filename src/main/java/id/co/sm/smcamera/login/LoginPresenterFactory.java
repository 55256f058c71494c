/*
 * Builds a LoginPresenter for Dagger. Each get() constructs a new presenter with the view taken
 * from viewProvider, then runs the members injector on it, so its interactor is set before the
 * presenter is returned.
 */
package id.co.sm.smcamera.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<LoginContract.LoginView> viewProvider;

  public LoginPresenterFactory(
      MembersInjector<LoginPresenter> membersInjector, Provider<LoginContract.LoginView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPresenter get() {
    // Construction comes first and injection second; until injectMembers runs, the presenter's
    // interactor is still null.
    return MembersInjectors.injectMembers(
        membersInjector, new LoginPresenter(viewProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector, Provider<LoginContract.LoginView> viewProvider) {
    return new LoginPresenterFactory(membersInjector, viewProvider);
  }
}
