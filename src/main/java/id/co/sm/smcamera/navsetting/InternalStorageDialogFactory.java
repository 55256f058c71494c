package id.co.sm.smcamera.navsetting;

import id.co.sm.smcamera.settings.AppPreferences;

public final class InternalStorageDialogFactory implements b.a.b_2 {
  private final SettingModule moduleProvider;

  private final c.a.a_2<AppPreferences> settingsProvider;

  @Override
  public Object a() {
    return get();
  }

  public InternalStorageDialogFactory(
      SettingModule module, c.a.a_2<AppPreferences> settingsProvider) {
    assert module != null;
    this.moduleProvider = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public InternalStorageDialog get() {
    return b.a.d.a(
        moduleProvider.createInternalStorageDialog(settingsProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<InternalStorageDialog> create(
      SettingModule module, c.a.a_2<AppPreferences> settingsProvider) {
    return new InternalStorageDialogFactory(module, settingsProvider);
  }
}
