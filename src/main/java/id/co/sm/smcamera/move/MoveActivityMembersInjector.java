package id.co.sm.smcamera.move;

import id.co.sm.smcamera.settings.AppPreferences;

public final class MoveActivityMembersInjector implements b.a_2<MoveActivity> {
  private final c.a.a_2<MovePresenter> presenterProvider;

  private final c.a.a_2<AppPreferences> settingsProvider;

  public MoveActivityMembersInjector(
      c.a.a_2<MovePresenter> presenterProvider, c.a.a_2<AppPreferences> settingsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static b.a_2<MoveActivity> create(
      c.a.a_2<MovePresenter> presenterProvider, c.a.a_2<AppPreferences> settingsProvider) {
    return new MoveActivityMembersInjector(presenterProvider, settingsProvider);
  }

  @Override
  public void a(MoveActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
    instance.settings = settingsProvider.a();
  }
}
