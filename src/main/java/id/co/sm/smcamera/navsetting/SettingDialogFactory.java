/*
 * Implements Dagger's Factory for ImageQualityDialog by passing the AppPreferences from
 * settingsProvider to SettingModule.createImageQualityDialog. Each get() gets a new dialog, and a
 * null result is turned into a NullPointerException by Preconditions.checkNotNull.
 */
package id.co.sm.smcamera.navsetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import id.co.sm.smcamera.settings.AppPreferences;

public final class SettingDialogFactory implements Factory<ImageQualityDialog> {
  private final SettingModule module;

  private final Provider<AppPreferences> settingsProvider;

  public SettingDialogFactory(
      SettingModule module, Provider<AppPreferences> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public ImageQualityDialog get() {
    return Preconditions.checkNotNull(
        module.createImageQualityDialog(settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageQualityDialog> create(
      SettingModule module, Provider<AppPreferences> settingsProvider) {
    return new SettingDialogFactory(module, settingsProvider);
  }
}
