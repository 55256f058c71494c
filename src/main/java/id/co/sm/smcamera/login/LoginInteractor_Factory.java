package id.co.sm.smcamera.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginInteractor_Factory implements Factory<LoginInteractorImpl> {
  private final MembersInjector<LoginInteractorImpl> interactorProvider;

  public LoginInteractor_Factory(MembersInjector<LoginInteractorImpl> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoginInteractorImpl get() {
    return MembersInjectors.<LoginInteractorImpl>injectMembers(
        interactorProvider, new LoginInteractorImpl());
  }

  public static Factory<LoginInteractorImpl> create(
      MembersInjector<LoginInteractorImpl> interactorProvider) {
    return new LoginInteractor_Factory(interactorProvider);
  }
}
