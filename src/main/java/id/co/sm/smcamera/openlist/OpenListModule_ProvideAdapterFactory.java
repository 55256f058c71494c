/*
 * Exposes OpenListModule.adapter() as a Dagger Factory and throws NullPointerException with the
 * given message if it returns null.
 */
package id.co.sm.smcamera.openlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenListModule_ProvideAdapterFactory
    implements Factory<P2ListAdapter> {
  private final OpenListModule module;

  public OpenListModule_ProvideAdapterFactory(OpenListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public P2ListAdapter get() {
    // Every call builds a new adapter; the component wraps this factory in DoubleCheck to keep
    // one.
    return Preconditions.checkNotNull(
        module.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<P2ListAdapter> create(OpenListModule module) {
    return new OpenListModule_ProvideAdapterFactory(module);
  }
}
