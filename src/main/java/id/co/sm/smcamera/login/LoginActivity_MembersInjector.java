/*
 * Fills a LoginActivity's presenter and userSession fields from two providers fixed at
 * construction. injectMembers rejects a null activity with NullPointerException, then calls each
 * provider once, so the activity receives whatever instance each provider yields at that moment,
 * presenter first and preferences second.
 */
package id.co.sm.smcamera.login;

import dagger.MembersInjector;
import id.co.sm.smcamera.settings.AppPreferences;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<AppPreferences> userSessionProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    return new LoginActivity_MembersInjector(presenterProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
