/*
 * Supplies the view held by P2CRUDModule. DaggerP2CRUDComponent wraps this factory in DoubleCheck,
 * so the view is fetched once per component.
 */
package id.co.sm.smcamera.navP2CRUD;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class P2CRUDModule_ProvideViewFactory implements Factory<P2CRUDContract.P2CRUDView> {
  private final P2CRUDModule module;

  public P2CRUDModule_ProvideViewFactory(P2CRUDModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public P2CRUDContract.P2CRUDView get() {
    // A module built with a null view fails here, when the presenter is first created, not when
    // the module is made.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<P2CRUDContract.P2CRUDView> create(P2CRUDModule module) {
    return new P2CRUDModule_ProvideViewFactory(module);
  }
}
