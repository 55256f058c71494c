/*
 * Completes a presenter after construction by pulling a model and a folder manager from its
 * providers.
 */
package id.co.sm.smcamera.galeryoutletfullscreen;

import dagger.MembersInjector;
import javax.inject.Provider;
import id.co.sm.smcamera.folder.FolderManager;

/**
 * Sets model and folderManager, the two fields the presenter's constructor leaves null. delete uses
 * both.
 */
public final class FullScreenPresenterMembersInjector
    implements MembersInjector<FullScreenPresenter> {
  private final Provider<FullScreenModel> modelProvider;
  private final Provider<FolderManager> folderManagerProvider;

  public FullScreenPresenterMembersInjector(
      Provider<FullScreenModel> modelProvider, Provider<FolderManager> folderManagerProvider) {
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert folderManagerProvider != null;
    this.folderManagerProvider = folderManagerProvider;
  }

  public static MembersInjector<FullScreenPresenter> create(
      Provider<FullScreenModel> modelProvider, Provider<FolderManager> folderManagerProvider) {
    return new FullScreenPresenterMembersInjector(modelProvider, folderManagerProvider);
  }

  @Override
  public void injectMembers(FullScreenPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // modelProvider builds a new model on each call, so every presenter gets its own model with
    // its database already set.
    instance.model = this.modelProvider.get();
    // The folder manager comes from the AppComponent on each call; a null result fails in that
    // provider with NullPointerException rather than being stored.
    instance.folderManager = this.folderManagerProvider.get();
  }
}
