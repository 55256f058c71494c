package id.co.sm.smcamera.galeryoutlet;

import id.co.sm.smcamera.data.model.P2Model;

/**
 * Provides the user passed to the module constructor, the same object on every call.
 */
public final class GaleryOutletModuleUserInfoFactory implements b.a.b_2<P2Model> {
  private final GaleryOutletModule module;

  public GaleryOutletModuleUserInfoFactory(GaleryOutletModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public P2Model a() {
    return provideUserInfo();
  }

  public P2Model provideUserInfo() {
    return b.a.d.a(
        module.provideUserInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<P2Model> create(GaleryOutletModule module) {
    return new GaleryOutletModuleUserInfoFactory(module);
  }
}
