package id.co.sm.smcamera.navsetting;

import android.content.Context;

public final class SettingAdapterFactory implements b.a.b_2 {
  private final SettingModule moduleProvider;

  private final c.a.a_2<Context> contextProvider;

  @Override
  public Object a() {
    return get();
  }

  public SettingAdapterFactory(
      SettingModule module, c.a.a_2<Context> contextProvider) {
    assert module != null;
    this.moduleProvider = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public SettingAdapter get() {
    return b.a.d.a(
        moduleProvider.createAdapter(contextProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<SettingAdapter> create(
      SettingModule module, c.a.a_2<Context> contextProvider) {
    return new SettingAdapterFactory(module, contextProvider);
  }
}
