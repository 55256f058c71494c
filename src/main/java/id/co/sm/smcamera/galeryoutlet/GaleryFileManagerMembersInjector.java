package id.co.sm.smcamera.galeryoutlet;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.ImageFileFilter;

/**
 * Fills the four package-private dependency fields of an already constructed GaleryFileManager.
 */
public final class GaleryFileManagerMembersInjector
    implements MembersInjector<GaleryFileManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageFileFilter> fileHelperProvider;

  private final Provider<AppPreferences> sessionManagerProvider;

  /**
   * Supplies the DatabaseHandler that ends up in dataSource.
   */
  private final Provider<DatabaseHandler> cacheManagerProvider;

  public GaleryFileManagerMembersInjector(
      Provider<Context> contextProvider,
      Provider<ImageFileFilter> fileHelperProvider,
      Provider<AppPreferences> sessionManagerProvider,
      Provider<DatabaseHandler> cacheManagerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fileHelperProvider != null;
    this.fileHelperProvider = fileHelperProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<GaleryFileManager> create(
      Provider<Context> contextProvider,
      Provider<ImageFileFilter> fileHelperProvider,
      Provider<AppPreferences> sessionManagerProvider,
      Provider<DatabaseHandler> cacheManagerProvider) {
    return new GaleryFileManagerMembersInjector(
        contextProvider, fileHelperProvider, sessionManagerProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(GaleryFileManager instance) {
    // A null instance fails with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injected instance; these fields must stay non-private for
    // this class to write them.
    instance.context = contextProvider.get();
    instance.fileHelper = fileHelperProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.dataSource = cacheManagerProvider.get();
  }
}
