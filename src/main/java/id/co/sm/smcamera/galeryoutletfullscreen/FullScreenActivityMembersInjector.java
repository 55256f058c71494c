/*
 * Sets presenter and database, the two fields FullScreenActivity leaves for injection, from the
 * providers it was built with. The activity's onCreate triggers it once through the component.
 */
package id.co.sm.smcamera.galeryoutletfullscreen;

import dagger.MembersInjector;
import javax.inject.Provider;
import id.co.sm.smcamera.database.DatabaseHandler;

public final class FullScreenActivityMembersInjector implements MembersInjector<FullScreenActivity> {
  private final Provider<FullScreenPresenter> presenterProvider;
  private final Provider<DatabaseHandler> databaseProvider;

  public FullScreenActivityMembersInjector(
      Provider<FullScreenPresenter> presenterProvider, Provider<DatabaseHandler> databaseProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<FullScreenActivity> create(
      Provider<FullScreenPresenter> presenterProvider, Provider<DatabaseHandler> databaseProvider) {
    return new FullScreenActivityMembersInjector(presenterProvider, databaseProvider);
  }

  @Override
  public void injectMembers(FullScreenActivity instance) {
    // A null activity fails here before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new presenter from presenterProvider, so injecting the same activity twice
    // replaces its presenter.
    instance.presenter = presenterProvider.get();
    instance.database = databaseProvider.get();
  }
}
