/*
 * Dagger factory that returns the module's single view on every get. A null view raises a
 * NullPointerException with the message below rather than being returned.
 */
package id.co.sm.smcamera.galeryoutlet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GaleryOutletModuleViewFactory
    implements Factory<GaleryOutletContract.GaleryView> {
  private final GaleryOutletModule module;

  public GaleryOutletModuleViewFactory(GaleryOutletModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GaleryOutletContract.GaleryView get() {
    return provideView();
  }

  public GaleryOutletContract.GaleryView provideView() {
    // The same view object comes back on each call, because the module stores only one.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GaleryOutletContract.GaleryView> create(
      GaleryOutletModule module) {
    return new GaleryOutletModuleViewFactory(module);
  }
}
