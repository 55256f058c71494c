/*
 * Completes an OutletListPresenter after its construction by assigning its repository and
 * folderManager fields from two providers. This matches the MembersInjector type that
 * OutletListPresenterFactory takes.
 */
package id.co.sm.smcamera.outletList;

import dagger.MembersInjector;
import id.co.sm.smcamera.folder.FolderManager;
import javax.inject.Provider;

/**
 * Sets a presenter's repository and folderManager fields; each get() on the providers decides whether
 * a new or shared object is used.
 */
public final class OutletListPresenterMembersInjector implements MembersInjector<OutletListPresenter> {
  private final Provider<OutletListModel> repositoryProvider;
  private final Provider<FolderManager> folderManagerProvider;

  public OutletListPresenterMembersInjector(
      Provider<OutletListModel> repositoryProvider,
      Provider<FolderManager> folderManagerProvider) {

    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert folderManagerProvider != null;
    this.folderManagerProvider = folderManagerProvider;
  }

  public static MembersInjector<OutletListPresenter> create(
      Provider<OutletListModel> repositoryProvider,
      Provider<FolderManager> folderManagerProvider) {
    return new OutletListPresenterMembersInjector(repositoryProvider, folderManagerProvider);
  }

  @Override
  public void injectMembers(OutletListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.folderManager = folderManagerProvider.get();
  }
}
