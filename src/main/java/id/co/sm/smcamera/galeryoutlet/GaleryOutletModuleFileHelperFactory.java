/*
 * Dagger factory for the image filter. Every get returns a new ImageFileFilter, because the module
 * constructs one per call.
 */
package id.co.sm.smcamera.galeryoutlet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.co.sm.smcamera.util.ImageFileFilter;

public final class GaleryOutletModuleFileHelperFactory implements Factory<ImageFileFilter> {
  private final GaleryOutletModule module;

  public GaleryOutletModuleFileHelperFactory(GaleryOutletModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ImageFileFilter get() {
    return provideFileHelper();
  }

  public ImageFileFilter provideFileHelper() {
    // The module returns a freshly constructed object, so this null check never fails.
    return Preconditions.checkNotNull(
        module.createFileHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageFileFilter> create(GaleryOutletModule module) {
    return new GaleryOutletModuleFileHelperFactory(module);
  }
}
