/*
 * Supplies the OutletCRUDView held by OutletCRUDModule: each get() returns module.getView() and
 * throws a NullPointerException if it is null, so a missing view fails at injection rather than
 * inside the presenter.
 */
package id.co.sm.smcamera.outletCRUD;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrudRepositoryFactory implements Factory<OutletCRUDContract.OutletCRUDView> {
  private final OutletCRUDModule module;

  public CrudRepositoryFactory(OutletCRUDModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OutletCRUDContract.OutletCRUDView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OutletCRUDContract.OutletCRUDView> create(OutletCRUDModule module) {
    return new CrudRepositoryFactory(module);
  }
}
