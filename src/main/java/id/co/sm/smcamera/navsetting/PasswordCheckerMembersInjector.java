/*
 * A Dagger MembersInjector that writes context and preferences into an existing PasswordChecker,
 * taking each value from its own provider on every call. PasswordCheckerFactory runs it right
 * after construction.
 */
package id.co.sm.smcamera.navsetting;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

import id.co.sm.smcamera.settings.AppPreferences;

public final class PasswordCheckerMembersInjector implements MembersInjector<PasswordChecker> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public PasswordCheckerMembersInjector(
      Provider<Context> contextProvider, Provider<AppPreferences> preferencesProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PasswordChecker> create(
      Provider<Context> contextProvider, Provider<AppPreferences> preferencesProvider) {
    return new PasswordCheckerMembersInjector(contextProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PasswordChecker instance) {
    // Rejects a null instance with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private and assigned directly, so this injector must stay in the same
    // package as PasswordChecker.
    instance.context = contextProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
