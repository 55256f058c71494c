/*
 * Implements Dagger's Factory for AutoLockDialog by passing the AppPreferences from
 * settingsProvider to SettingModule.createAutoLockDialog. Each get() gets a new dialog, and a null
 * result is turned into a NullPointerException by Preconditions.checkNotNull.
 */
package id.co.sm.smcamera.navsetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import id.co.sm.smcamera.settings.AppPreferences;

public final class SettingAuxDialogFactory implements Factory<AutoLockDialog> {
  private final SettingModule module;

  private final Provider<AppPreferences> settingsProvider;

  public SettingAuxDialogFactory(
      SettingModule module, Provider<AppPreferences> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public AutoLockDialog get() {
    return Preconditions.checkNotNull(
        module.createAutoLockDialog(settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutoLockDialog> create(
      SettingModule module, Provider<AppPreferences> settingsProvider) {
    return new SettingAuxDialogFactory(
    		module, settingsProvider);
  }
}
