/*
 * Fills in the interactor field of an existing LoginPresenter from a provider;
 * LoginPresenterFactory runs it right after construction.
 */
package id.co.sm.smcamera.login;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginPresenterMembersInjector
    implements MembersInjector<LoginPresenter> {
  private final Provider<LoginInteractorImpl> interactorProvider;

  public LoginPresenterMembersInjector(Provider<LoginInteractorImpl> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<LoginInteractorImpl> interactorProvider) {
    return new LoginPresenterMembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null instance is rejected with NullPointerException rather than skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether presenters share one interactor depends
    // on that provider.
    instance.interactor = interactorProvider.get();
  }
}
