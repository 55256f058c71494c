/*
 * Exposes the view stored in OutletListModule through the Factory interface. get() returns
 * whatever getView holds, so every call yields the same view object, and a module built with a
 * null view makes get() throw a NullPointerException.
 */
package id.co.sm.smcamera.outletList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutletListViewFactory implements Factory<OutletListContract.OutletListView> {
  private final OutletListModule module;

  public OutletListViewFactory(OutletListModule module) {

    assert module != null;
    this.module = module;
  }

  @Override
  public OutletListContract.OutletListView get() {
    return
        Preconditions.checkNotNull(
            module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OutletListContract.OutletListView> create(OutletListModule module) {
    return new OutletListViewFactory(module);
  }
}
