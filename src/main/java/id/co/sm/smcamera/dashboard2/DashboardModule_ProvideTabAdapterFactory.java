/*
 * Adapts DashboardModule.createTabAdapter to Dagger's Factory interface: each get() resolves a
 * Context from its provider, passes it to the module and rejects a null result.
 */
package id.co.sm.smcamera.dashboard2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideTabAdapterFactory
    implements Factory<TabPagerAdapter> {
  private final DashboardModule module;

  private final Provider<Context> contextProvider;

  /**
   * These asserts only fire with assertions enabled; otherwise null arguments are stored and fail
   * later at get().
   */
  public DashboardModule_ProvideTabAdapterFactory(
      DashboardModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TabPagerAdapter get() {
    // Builds a new adapter on each call; keeping a single one is left to the DoubleCheck wrapper
    // that the component places around this factory.
    return Preconditions.checkNotNull(
        module.createTabAdapter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TabPagerAdapter> create(
      DashboardModule module, Provider<Context> contextProvider) {
    return new DashboardModule_ProvideTabAdapterFactory(module, contextProvider);
  }
}
