package id.co.sm.smcamera.profile;

import dagger.MembersInjector;
import id.co.sm.smcamera.folder.FolderManager;
import javax.inject.Provider;

/**
 * Fills ProfileView's fields after construction; here the field named viewProvider receives a
 * FolderManager.
 */
public final class ProfileView_MembersInjector implements MembersInjector<ProfileView> {
  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<FolderManager> viewProvider;

  public ProfileView_MembersInjector(
      Provider<ProfilePresenter> presenterProvider, Provider<FolderManager> viewProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<ProfileView> create(
      Provider<ProfilePresenter> presenterProvider, Provider<FolderManager> viewProvider) {
    return new ProfileView_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(ProfileView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider for a presenter.
    instance.presenter = presenterProvider.get();
    instance.viewProvider = viewProvider.get();
  }
}
