/*
 * Injects the Context and AppPreferences a LoginInteractorImpl reads during login. Both providers
 * are fixed at construction; injectMembers throws NullPointerException for a null instance, then
 * pulls one value from each provider into the matching package-private field.
 * LoginInteractor_Factory runs this on every instance it creates.
 */
package id.co.sm.smcamera.login;

import android.content.Context;

import dagger.MembersInjector;
import id.co.sm.smcamera.settings.AppPreferences;
import javax.inject.Provider;

public final class LoginInteractorImpl_MembersInjector
    implements MembersInjector<LoginInteractorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> userSessionProvider;

  public LoginInteractorImpl_MembersInjector(
      Provider<Context> contextProvider,
      Provider<AppPreferences> userSessionProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<LoginInteractorImpl> create(
      Provider<Context> contextProvider,
      Provider<AppPreferences> userSessionProvider) {
    return new LoginInteractorImpl_MembersInjector(contextProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(LoginInteractorImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
