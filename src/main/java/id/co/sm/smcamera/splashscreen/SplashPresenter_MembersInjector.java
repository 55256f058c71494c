/*
 * Sets the preferences field of a SplashPresenter from the given provider, calling get once per
 * injection.
 */
package id.co.sm.smcamera.splashscreen;

import dagger.MembersInjector;
import id.co.sm.smcamera.settings.AppPreferences;
import javax.inject.Provider;

public final class SplashPresenter_MembersInjector
    implements MembersInjector<SplashPresenter> {
  private final Provider<AppPreferences> preferencesProvider;

  public SplashPresenter_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<AppPreferences> preferencesProvider) {
    return new SplashPresenter_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // A null target throws before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}
