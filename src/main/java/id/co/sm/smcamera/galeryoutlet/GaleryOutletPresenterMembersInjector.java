package id.co.sm.smcamera.galeryoutlet;

import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.folder.FolderManager;

/**
 * Sets dataSource, fileManager and router on a constructed presenter; those fields must stay
 * non-private for this class to write them.
 */
public final class GaleryOutletPresenterMembersInjector
    implements b.a_2<GaleryOutletPresenter> {
  private final c.a.a_2<DatabaseHandler> cacheManagerProvider;

  private final c.a.a_2<GaleryFileManager> fileManagerProvider;

  private final c.a.a_2<FolderManager> routerProvider;

  public GaleryOutletPresenterMembersInjector(
      c.a.a_2<DatabaseHandler> cacheManagerProvider,
      c.a.a_2<GaleryFileManager> fileManagerProvider,
      c.a.a_2<FolderManager> routerProvider) {
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static b.a_2<GaleryOutletPresenter> create(
      c.a.a_2<DatabaseHandler> cacheManagerProvider,
      c.a.a_2<GaleryFileManager> fileManagerProvider,
      c.a.a_2<FolderManager> routerProvider) {
    return new GaleryOutletPresenterMembersInjector(
        cacheManagerProvider, fileManagerProvider, routerProvider);
  }

  @Override
  public void a(GaleryOutletPresenter instance) {
    // A null instance fails with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataSource = cacheManagerProvider.a();
    instance.fileManager = fileManagerProvider.a();
    instance.router = routerProvider.a();
  }
}
