package id.co.sm.smcamera.galeryoutlet;

import android.content.Context;

import id.co.sm.smcamera.util.ImageResizer;

/**
 * Provides a new ImageResizer on each call, built by the module with the context from
 * contextProvider.
 */
public final class GaleryOutletModuleUtilHelperFactory implements b.a.b_2<ImageResizer> {
  private final GaleryOutletModule module;

  private final c.a.a_2<Context> contextProvider;

  public GaleryOutletModuleUtilHelperFactory(
      GaleryOutletModule module, c.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageResizer a() {
    return provideUtilHelper();
  }

  public ImageResizer provideUtilHelper() {
    // The module's result goes to b.a.d.a together with the non-null message.
    return b.a.d.a(
        module.createUtilHelper(contextProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ImageResizer> create(
      GaleryOutletModule module, c.a.a_2<Context> contextProvider) {
    return new GaleryOutletModuleUtilHelperFactory(module, contextProvider);
  }
}
