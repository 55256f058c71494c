package id.co.sm.smcamera.navsetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingViewFactory implements Factory<AboutDialog> {
  private final SettingModule moduleProvider;

  public SettingViewFactory(SettingModule module) {
    assert module != null;
    this.moduleProvider = module;
  }

  public AboutDialog get() {
    return Preconditions.checkNotNull(
        moduleProvider.createSettingsMenu(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutDialog> create(SettingModule module) {
    return new SettingViewFactory(module);
  }
}
