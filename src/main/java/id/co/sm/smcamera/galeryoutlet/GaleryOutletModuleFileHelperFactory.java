package id.co.sm.smcamera.galeryoutlet;

import id.co.sm.smcamera.util.ImageFileFilter;

/**
 * Provides a new ImageFileFilter on every call through the module.
 */
public final class GaleryOutletModuleFileHelperFactory implements b.a.b_2<ImageFileFilter> {
  private final GaleryOutletModule module;

  public GaleryOutletModuleFileHelperFactory(GaleryOutletModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ImageFileFilter a() {
    return provideFileHelper();
  }

  public ImageFileFilter provideFileHelper() {
    return b.a.d.a(
        module.createFileHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ImageFileFilter> create(GaleryOutletModule module) {
    return new GaleryOutletModuleFileHelperFactory(module);
  }
}
