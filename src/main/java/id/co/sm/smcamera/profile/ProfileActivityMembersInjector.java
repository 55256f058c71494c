/*
 * Fills a ProfileActivity's presenter and profileRepository fields from a ProfileView provider and
 * an AppPreferences provider. DaggerProfileComponent builds one of these and runs it from
 * injectActivity.
 */
package id.co.sm.smcamera.profile;

import dagger.MembersInjector;
import id.co.sm.smcamera.settings.AppPreferences;
import javax.inject.Provider;

public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfileView> presenterProvider;
  private final Provider<AppPreferences> repositoryProvider;

  public ProfileActivityMembersInjector(
      Provider<ProfileView> presenterProvider, Provider<AppPreferences> repositoryProvider) {

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfileView> presenterProvider, Provider<AppPreferences> repositoryProvider) {
    return new ProfileActivityMembersInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.profileRepository = repositoryProvider.get();
  }
}
