package id.co.sm.smcamera.galeryoutletfullscreen;

import id.co.sm.smcamera.database.DatabaseHandler;

/**
 * Sets the model's package-private database field, which deleteImage needs for both of its
 * database calls.
 */
public final class FullScreenModelMembersInjector implements b.a_2<FullScreenModel> {
  private final c.a.a_2<DatabaseHandler> databaseProvider;

  public FullScreenModelMembersInjector(c.a.a_2<DatabaseHandler> databaseProvider) {
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static b.a_2<FullScreenModel> create(
      c.a.a_2<DatabaseHandler> databaseProvider) {
    return new FullScreenModelMembersInjector(databaseProvider);
  }

  @Override
  public void a(FullScreenModel instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.database = this.databaseProvider.a();
  }
}
