/*
 * Sets the splash activity's preferences and presenter fields from two providers, taking one
 * instance from each per injection. DaggerSplashComponent calls it from inject, which the activity
 * calls in onCreate.
 */
package id.co.sm.smcamera.splashscreen;

import dagger.MembersInjector;
import id.co.sm.smcamera.settings.AppPreferences;
import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector
    implements MembersInjector<SplashScreenActivity> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<SplashScreenPresenter> presenterProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<AppPreferences> preferencesProvider,
      Provider<SplashScreenPresenter> presenterProvider) {
    // These asserts only reject null providers when the JVM has assertions enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<AppPreferences> preferencesProvider,
      Provider<SplashScreenPresenter> presenterProvider) {
    return new SplashScreenActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // A null activity is rejected before either field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
