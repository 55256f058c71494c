package id.co.sm.smcamera.navsetting;

public final class PasswordViewFactory implements b.a.b_2 {
  private final SettingModule moduleProvider;

  @Override
  public Object a() {
    return get();
  }

  public PasswordViewFactory(SettingModule module) {
    assert module != null;
    this.moduleProvider = module;
  }

   public PasswordContract.PasswordView get() {
    return b.a.d.a(
        moduleProvider.getPasswordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<PasswordContract.PasswordView> create(SettingModule module) {
    return new PasswordViewFactory(module);
  }
}
