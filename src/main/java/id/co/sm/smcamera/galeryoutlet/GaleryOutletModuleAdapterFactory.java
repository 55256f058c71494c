package id.co.sm.smcamera.galeryoutlet;

import android.content.Context;

/**
 * Provides a new GaleryOutletAdapter on each call, built from the supplied context and the
 * module's listener and image list.
 */
public final class GaleryOutletModuleAdapterFactory implements b.a.b_2<GaleryOutletAdapter> {
  private final GaleryOutletModule module;

  private final c.a.a_2<Context> contextProvider;

  public GaleryOutletModuleAdapterFactory(
      GaleryOutletModule module, c.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GaleryOutletAdapter a() {
    return provideAdapter();
  }

  public GaleryOutletAdapter provideAdapter() {
    return b.a.d.a(
        module.createAdapter(contextProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<GaleryOutletAdapter> create(
      GaleryOutletModule module, c.a.a_2<Context> contextProvider) {
    return new GaleryOutletModuleAdapterFactory(module, contextProvider);
  }
}
