/*
 * Sets a ProfilePresenter's context, database handler and preferences fields from three providers.
 * The presenter's validation methods read these fields to look up strings, insert users and save
 * them.
 */
package id.co.sm.smcamera.profile;

import android.content.Context;

import dagger.MembersInjector;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;
import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseHandler> databaseHandlerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public ProfilePresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<AppPreferences> preferencesProvider) {
    // These asserts only check anything when the JVM runs with assertions enabled; otherwise a
    // null provider is stored as given.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert databaseHandlerProvider != null;
    this.databaseHandlerProvider = databaseHandlerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<Context> contextProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new ProfilePresenter_MembersInjector(
        contextProvider, databaseHandlerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // A null instance is rejected up front, before any field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injection, so whether instances are shared between
    // presenters depends on the providers passed in.
    instance.context = contextProvider.get();
    instance.databaseHandler = databaseHandlerProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
