package id.co.sm.smcamera.galeryoutlet;

import dagger.MembersInjector;
import javax.inject.Provider;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.folder.FolderManager;

/**
 * Sets dataSource, fileManager and router on a constructed presenter; those fields must stay
 * non-private for this class to write them.
 */
public final class GaleryOutletPresenterMembersInjector
    implements MembersInjector<GaleryOutletPresenter> {
  private final Provider<DatabaseHandler> cacheManagerProvider;

  private final Provider<GaleryFileManager> fileManagerProvider;

  private final Provider<FolderManager> routerProvider;

  public GaleryOutletPresenterMembersInjector(
      Provider<DatabaseHandler> cacheManagerProvider,
      Provider<GaleryFileManager> fileManagerProvider,
      Provider<FolderManager> routerProvider) {
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<GaleryOutletPresenter> create(
      Provider<DatabaseHandler> cacheManagerProvider,
      Provider<GaleryFileManager> fileManagerProvider,
      Provider<FolderManager> routerProvider) {
    return new GaleryOutletPresenterMembersInjector(
        cacheManagerProvider, fileManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(GaleryOutletPresenter instance) {
    // A null instance fails with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataSource = cacheManagerProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.router = routerProvider.get();
  }
}
