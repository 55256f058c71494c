package id.co.sm.smcamera.galeryoutlet;

import android.content.Context;

import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.ImageFileFilter;

/**
 * Fills the four package-private dependency fields of an already constructed GaleryFileManager.
 */
public final class GaleryFileManagerMembersInjector
    implements b.a_2<GaleryFileManager> {
  private final c.a.a_2<Context> contextProvider;

  private final c.a.a_2<ImageFileFilter> fileHelperProvider;

  private final c.a.a_2<AppPreferences> sessionManagerProvider;

  /**
   * Supplies the DatabaseHandler that ends up in dataSource.
   */
  private final c.a.a_2<DatabaseHandler> cacheManagerProvider;

  public GaleryFileManagerMembersInjector(
      c.a.a_2<Context> contextProvider,
      c.a.a_2<ImageFileFilter> fileHelperProvider,
      c.a.a_2<AppPreferences> sessionManagerProvider,
      c.a.a_2<DatabaseHandler> cacheManagerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fileHelperProvider != null;
    this.fileHelperProvider = fileHelperProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static b.a_2<GaleryFileManager> create(
      c.a.a_2<Context> contextProvider,
      c.a.a_2<ImageFileFilter> fileHelperProvider,
      c.a.a_2<AppPreferences> sessionManagerProvider,
      c.a.a_2<DatabaseHandler> cacheManagerProvider) {
    return new GaleryFileManagerMembersInjector(
        contextProvider, fileHelperProvider, sessionManagerProvider, cacheManagerProvider);
  }

  @Override
  public void a(GaleryFileManager instance) {
    // A null instance fails with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injected instance; these fields must stay non-private for
    // this class to write them.
    instance.context = contextProvider.a();
    instance.fileHelper = fileHelperProvider.a();
    instance.sessionManager = sessionManagerProvider.a();
    instance.dataSource = cacheManagerProvider.a();
  }
}
