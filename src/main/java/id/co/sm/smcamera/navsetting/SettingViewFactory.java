package id.co.sm.smcamera.navsetting;

public final class SettingViewFactory implements b.a.b_2 {
  private final SettingModule moduleProvider;

  @Override
  public Object a() {
    return get();
  }

  public SettingViewFactory(SettingModule module) {
    assert module != null;
    this.moduleProvider = module;
  }

  public AboutDialog get() {
    return b.a.d.a(
        moduleProvider.createSettingsMenu(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<AboutDialog> create(SettingModule module) {
    return new SettingViewFactory(module);
  }
}
