/*
 * Supplies an OutletAutoCompleteAdapter for injection. Each get() fetches a Context from the
 * provider and hands it to the module's provideOutletAdapter. A null result is rejected with a
 * NullPointerException that carries the given message.
 */
package id.co.sm.smcamera.outletCRUD;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.co.sm.smcamera.util.OutletAutoCompleteAdapter;
import javax.inject.Provider;

public final class ContextUtilFactory implements Factory<OutletAutoCompleteAdapter> {
  private final OutletCRUDModule module;
  private final Provider<Context> contextProvider;

  public ContextUtilFactory(
      OutletCRUDModule module, Provider<Context> contextProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null argument is
    // stored and fails later, on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OutletAutoCompleteAdapter get() {
    return Preconditions.checkNotNull(
        module.provideOutletAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OutletAutoCompleteAdapter> create(
      OutletCRUDModule module, Provider<Context> contextProvider) {
    return new ContextUtilFactory(module, contextProvider);
  }
}
