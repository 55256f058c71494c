/*
 * Fills the database field of a FullScreenModel, which its constructor leaves null and which
 * deleteImage relies on.
 */
package id.co.sm.smcamera.galeryoutletfullscreen;

import dagger.MembersInjector;
import javax.inject.Provider;
import id.co.sm.smcamera.database.DatabaseHandler;

public final class FullScreenModelMembersInjector implements MembersInjector<FullScreenModel> {
  private final Provider<DatabaseHandler> databaseProvider;

  public FullScreenModelMembersInjector(Provider<DatabaseHandler> databaseProvider) {
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<FullScreenModel> create(
      Provider<DatabaseHandler> databaseProvider) {
    return new FullScreenModelMembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(FullScreenModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider asks the AppComponent on each call, so every model gets whatever database
    // handler the AppComponent returns at that moment.
    instance.database = this.databaseProvider.get();
  }
}
