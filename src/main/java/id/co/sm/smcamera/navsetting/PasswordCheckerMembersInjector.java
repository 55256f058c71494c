package id.co.sm.smcamera.navsetting;

import android.content.Context;

import id.co.sm.smcamera.settings.AppPreferences;

public final class PasswordCheckerMembersInjector implements b.a_2<PasswordChecker> {
  private final c.a.a_2<Context> contextProvider;

  private final c.a.a_2<AppPreferences> preferencesProvider;

  public PasswordCheckerMembersInjector(
      c.a.a_2<Context> contextProvider, c.a.a_2<AppPreferences> preferencesProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static b.a_2<PasswordChecker> create(
      c.a.a_2<Context> contextProvider, c.a.a_2<AppPreferences> preferencesProvider) {
    return new PasswordCheckerMembersInjector(contextProvider, preferencesProvider);
  }

  @Override
  public void a(PasswordChecker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.a();
    instance.preferences = preferencesProvider.a();
  }
}
