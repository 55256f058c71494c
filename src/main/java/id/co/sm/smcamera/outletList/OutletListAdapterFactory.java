/*
 * Supplies OutletListAdapter instances for injection by delegating to
 * OutletListModule.createAdapter with a Context taken from the provider. Each get() builds a fresh
 * adapter, because createAdapter constructs a new one on every call.
 */
package id.co.sm.smcamera.outletList;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OutletListAdapterFactory implements Factory<OutletListAdapter> {
  private final OutletListModule module;
  private final Provider<Context> contextProvider;

  public OutletListAdapterFactory(
      OutletListModule module, Provider<Context> contextProvider) {

    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OutletListAdapter get() {
    // A null adapter from the module becomes a NullPointerException carrying this message, so a
    // null is never handed on.
    return
        Preconditions.checkNotNull(
            module.createAdapter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OutletListAdapter> create(
      OutletListModule module, Provider<Context> contextProvider) {
    return new OutletListAdapterFactory(module, contextProvider);
  }
}
