/*
 * Exposes OpenListModule.view() as a Dagger Factory and turns a null stored view into a
 * NullPointerException when get() is called.
 */
package id.co.sm.smcamera.openlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenListModule_ProvideViewFactory
    implements Factory<OpenListContract.OpenListView> {
  private final OpenListModule module;

  public OpenListModule_ProvideViewFactory(OpenListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OpenListContract.OpenListView get() {
    // A module built with a null view fails here rather than when it is constructed, because the
    // module stores the view without checking it.
    return Preconditions.checkNotNull(
        module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpenListContract.OpenListView> create(OpenListModule module) {
    return new OpenListModule_ProvideViewFactory(module);
  }
}
