/*
 * Implements Dagger's Factory for SettingAdapter by passing the Context from contextProvider to
 * SettingModule.createAdapter. A null result is turned into a NullPointerException by
 * Preconditions.checkNotNull.
 */
package id.co.sm.smcamera.navsetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

public final class SettingAdapterFactory implements Factory<SettingAdapter> {
  private final SettingModule module;

  private final Provider<Context> contextProvider;

  public SettingAdapterFactory(
      SettingModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new adapter over the same items, icons and listener held by the module.
   */
  public SettingAdapter get() {
    return Preconditions.checkNotNull(
        module.createAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingAdapter> create(
      SettingModule module, Provider<Context> contextProvider) {
    return new SettingAdapterFactory(module, contextProvider);
  }
}
