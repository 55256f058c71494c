package id.co.sm.smcamera.galeryoutletfullscreen;

import id.co.sm.smcamera.database.DatabaseHandler;

/**
 * Fills the activity's presenter and database fields. It must run before onCreate reads database.
 */
public final class FullScreenActivityMembersInjector implements b.a_2<FullScreenActivity> {
  private final c.a.a_2<FullScreenPresenter> presenterProvider;
  private final c.a.a_2<DatabaseHandler> appComponent;

  public FullScreenActivityMembersInjector(
      c.a.a_2<FullScreenPresenter> presenterProvider, c.a.a_2<DatabaseHandler> appComponent) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appComponent != null;
    this.appComponent = appComponent;
  }

  public static b.a_2<FullScreenActivity> create(
      c.a.a_2<FullScreenPresenter> presenterProvider, c.a.a_2<DatabaseHandler> appComponent) {
    return new FullScreenActivityMembersInjector(presenterProvider, appComponent);
  }

  @Override
  public void a(FullScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter provider in this component builds a new presenter on each call.
    instance.presenter = presenterProvider.a();
    instance.database = appComponent.a();
  }
}
