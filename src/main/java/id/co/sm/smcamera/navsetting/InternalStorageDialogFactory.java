/*
 * Implements Dagger's Factory for InternalStorageDialog by asking SettingModule to build a dialog
 * with the AppPreferences taken from settingsProvider. If the module returns null,
 * Preconditions.checkNotNull throws a NullPointerException with the given message.
 */
package id.co.sm.smcamera.navsetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import id.co.sm.smcamera.settings.AppPreferences;

public final class InternalStorageDialogFactory implements Factory<InternalStorageDialog> {
  private final SettingModule module;

  private final Provider<AppPreferences> settingsProvider;

  public InternalStorageDialogFactory(
      SettingModule module, Provider<AppPreferences> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Each call asks the module again, and createInternalStorageDialog constructs a new dialog every
   * time, so nothing is cached here.
   */
  public InternalStorageDialog get() {
    return Preconditions.checkNotNull(
        module.createInternalStorageDialog(settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InternalStorageDialog> create(
      SettingModule module, Provider<AppPreferences> settingsProvider) {
    return new InternalStorageDialogFactory(module, settingsProvider);
  }
}
