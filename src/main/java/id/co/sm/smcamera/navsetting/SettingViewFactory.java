/*
 * Implements Dagger's Factory for AboutDialog by calling SettingModule.createAboutDialog, which
 * needs no preferences. A null result is turned into a NullPointerException by
 * Preconditions.checkNotNull.
 */
package id.co.sm.smcamera.navsetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingViewFactory implements Factory<AboutDialog> {
  private final SettingModule module;

  public SettingViewFactory(SettingModule module) {
    assert module != null;
    this.module = module;
  }

  public AboutDialog get() {
    return Preconditions.checkNotNull(
        module.createAboutDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutDialog> create(SettingModule module) {
    return new SettingViewFactory(module);
  }
}
