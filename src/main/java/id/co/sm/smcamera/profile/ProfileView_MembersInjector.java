/*
 * Takes one instance from each provider per injection and throws if the target is null.
 * ProfileView's save, update and load methods depend on these fields being set before they are
 * called.
 */
package id.co.sm.smcamera.profile;

import dagger.MembersInjector;
import id.co.sm.smcamera.folder.FolderManager;
import javax.inject.Provider;

/**
 * Fills ProfileView's presenter and folder manager after construction.
 */
public final class ProfileView_MembersInjector implements MembersInjector<ProfileView> {
  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<FolderManager> folderManagerProvider;

  public ProfileView_MembersInjector(
      Provider<ProfilePresenter> presenterProvider, Provider<FolderManager> folderManagerProvider) {
    // These asserts only reject null providers when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert folderManagerProvider != null;
    this.folderManagerProvider = folderManagerProvider;
  }

  public static MembersInjector<ProfileView> create(
      Provider<ProfilePresenter> presenterProvider, Provider<FolderManager> folderManagerProvider) {
    return new ProfileView_MembersInjector(presenterProvider, folderManagerProvider);
  }

  @Override
  public void injectMembers(ProfileView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.folderManager = folderManagerProvider.get();
  }
}
