/*
 * Completes a presenter after construction by writing its database handler, file manager and
 * folder manager from three providers. Every provider is asked again on each injectMembers call.
 */
package id.co.sm.smcamera.galeryoutlet;

import dagger.MembersInjector;
import javax.inject.Provider;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.folder.FolderManager;

/**
 * Sets databaseHandler, fileManager and folderManager on a constructed presenter; those fields must stay
 * non-private for this class to write them.
 */
public final class GaleryOutletPresenterMembersInjector
    implements MembersInjector<GaleryOutletPresenter> {
  private final Provider<DatabaseHandler> databaseHandlerProvider;

  /**
   * If this provider is backed by GaleryFileManagerFactory, each presenter receives its own newly
   * built file manager.
   */
  private final Provider<GaleryFileManager> fileManagerProvider;

  private final Provider<FolderManager> folderManagerProvider;

  public GaleryOutletPresenterMembersInjector(
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<GaleryFileManager> fileManagerProvider,
      Provider<FolderManager> folderManagerProvider) {
    assert databaseHandlerProvider != null;
    this.databaseHandlerProvider = databaseHandlerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert folderManagerProvider != null;
    this.folderManagerProvider = folderManagerProvider;
  }

  public static MembersInjector<GaleryOutletPresenter> create(
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<GaleryFileManager> fileManagerProvider,
      Provider<FolderManager> folderManagerProvider) {
    return new GaleryOutletPresenterMembersInjector(
        databaseHandlerProvider, fileManagerProvider, folderManagerProvider);
  }

  @Override
  public void injectMembers(GaleryOutletPresenter instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three fields are set before the method returns. loadToday reads databaseHandler, and the
    // load methods call fileManager and folderManager.
    instance.databaseHandler = databaseHandlerProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.folderManager = folderManagerProvider.get();
  }
}
