package id.co.sm.smcamera.galeryoutlet;

import id.co.sm.smcamera.data.model.Outlet;

/**
 * Provides the outlet passed to the module constructor, the same object on every call.
 */
public final class GaleryOutletModuleEventInfoFactory implements b.a.b_2<Outlet> {
  private final GaleryOutletModule module;

  public GaleryOutletModuleEventInfoFactory(GaleryOutletModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Outlet a() {
    return provideEventInfo();
  }

  public Outlet provideEventInfo() {
    return b.a.d.a(
        module.provideEventInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<Outlet> create(GaleryOutletModule module) {
    return new GaleryOutletModuleEventInfoFactory(module);
  }
}
