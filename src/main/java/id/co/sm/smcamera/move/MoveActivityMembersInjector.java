/*
 * Sets a MoveActivity's presenter and settings fields from their providers;
 * DaggerMoveComponent.inject calls it once for each activity.
 */
package id.co.sm.smcamera.move;

import dagger.MembersInjector;
import javax.inject.Provider;
import id.co.sm.smcamera.settings.AppPreferences;

public final class MoveActivityMembersInjector implements MembersInjector<MoveActivity> {
  private final Provider<MovePresenter> presenterProvider;

  private final Provider<AppPreferences> settingsProvider;

  public MoveActivityMembersInjector(
      Provider<MovePresenter> presenterProvider, Provider<AppPreferences> settingsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<MoveActivity> create(
      Provider<MovePresenter> presenterProvider, Provider<AppPreferences> settingsProvider) {
    return new MoveActivityMembersInjector(presenterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(MoveActivity instance) {
    // A null activity is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // In DaggerMoveComponent this provider builds a new MovePresenter on every call; settings come
    // from the AppComponent each time.
    instance.presenter = presenterProvider.get();
    instance.settings = settingsProvider.get();
  }
}
