/*
 * Dagger factory that returns the module's single P2Model program on every get. A null program
 * raises a NullPointerException with the message below.
 */
package id.co.sm.smcamera.galeryoutlet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.co.sm.smcamera.core.model.P2Model;

public final class GaleryOutletModuleUserInfoFactory implements Factory<P2Model> {
  private final GaleryOutletModule module;

  public GaleryOutletModuleUserInfoFactory(GaleryOutletModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public P2Model get() {
    return provideProgram();
  }

  /**
   * The same program object is returned on each call, because the module stores only one.
   */
  public P2Model provideProgram() {
    return Preconditions.checkNotNull(
        module.provideProgram(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<P2Model> create(GaleryOutletModule module) {
    return new GaleryOutletModuleUserInfoFactory(module);
  }
}
