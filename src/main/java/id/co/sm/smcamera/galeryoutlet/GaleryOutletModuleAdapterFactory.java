/*
 * Dagger factory for the gallery adapter. Each get fetches a Context and passes it to the module's
 * createAdapter, so every call returns a new adapter.
 */
package id.co.sm.smcamera.galeryoutlet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

public final class GaleryOutletModuleAdapterFactory implements Factory<GaleryOutletAdapter> {
  private final GaleryOutletModule module;

  /**
   * Asked on each provideAdapter call rather than at construction.
   */
  private final Provider<Context> contextProvider;

  public GaleryOutletModuleAdapterFactory(
      GaleryOutletModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GaleryOutletAdapter get() {
    return provideAdapter();
  }

  public GaleryOutletAdapter provideAdapter() {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.createAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GaleryOutletAdapter> create(
      GaleryOutletModule module, Provider<Context> contextProvider) {
    return new GaleryOutletModuleAdapterFactory(module, contextProvider);
  }
}
