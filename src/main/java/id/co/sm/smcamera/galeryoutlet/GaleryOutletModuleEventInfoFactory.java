/*
 * Dagger factory that returns the module's single Outlet on every get. A null outlet raises a
 * NullPointerException with the message below.
 */
package id.co.sm.smcamera.galeryoutlet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.co.sm.smcamera.core.model.Outlet;

public final class GaleryOutletModuleEventInfoFactory implements Factory<Outlet> {
  private final GaleryOutletModule module;

  public GaleryOutletModuleEventInfoFactory(GaleryOutletModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Outlet get() {
    return provideOutlet();
  }

  /**
   * The module stores one outlet, so every call returns the same object.
   */
  public Outlet provideOutlet() {
    return Preconditions.checkNotNull(
        module.provideOutlet(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Outlet> create(GaleryOutletModule module) {
    return new GaleryOutletModuleEventInfoFactory(module);
  }
}
