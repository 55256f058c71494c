package id.co.sm.smcamera.galeryoutlet;

/**
 * Provides the view passed to the module constructor, the same instance on every call.
 */
public final class GaleryOutletModuleViewFactory
    implements b.a.b_2<GaleryOutletContract.GaleryView> {
  private final GaleryOutletModule module;

  public GaleryOutletModuleViewFactory(GaleryOutletModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GaleryOutletContract.GaleryView a() {
    return provideView();
  }

  public GaleryOutletContract.GaleryView provideView() {
    return b.a.d.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<GaleryOutletContract.GaleryView> create(
      GaleryOutletModule module) {
    return new GaleryOutletModuleViewFactory(module);
  }
}
