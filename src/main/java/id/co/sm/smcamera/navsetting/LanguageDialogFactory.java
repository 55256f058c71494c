/*
 * Implements Dagger's Factory for LanguageDialog by passing the AppPreferences from
 * settingsProvider to SettingModule.createLanguageDialog. A null result is turned into a
 * NullPointerException by Preconditions.checkNotNull.
 */
package id.co.sm.smcamera.navsetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import id.co.sm.smcamera.settings.AppPreferences;

public final class LanguageDialogFactory implements Factory<LanguageDialog> {
  private final SettingModule module;

  private final Provider<AppPreferences> settingsProvider;

  public LanguageDialogFactory(
      SettingModule module, Provider<AppPreferences> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Every get() builds a new dialog through the module, with no caching.
   */
  public LanguageDialog get() {
    return Preconditions.checkNotNull(
        module.createLanguageDialog(settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageDialog> create(
      SettingModule module, Provider<AppPreferences> settingsProvider) {
    return new LanguageDialogFactory(module, settingsProvider);
  }
}
