/*
 * Dagger factory for the image resizer. Each get fetches a Context and has the module build a new
 * ImageResizer from it.
 */
package id.co.sm.smcamera.galeryoutlet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import id.co.sm.smcamera.util.ImageResizer;

public final class GaleryOutletModuleUtilHelperFactory implements Factory<ImageResizer> {
  private final GaleryOutletModule module;

  /**
   * Asked on each provideUtilHelper call rather than at construction, so the context is fetched
   * when needed.
   */
  private final Provider<Context> contextProvider;

  public GaleryOutletModuleUtilHelperFactory(
      GaleryOutletModule module, Provider<Context> contextProvider) {
    // Runs only with assertions enabled; otherwise a null argument is stored and fails later, on
    // the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageResizer get() {
    return provideUtilHelper();
  }

  public ImageResizer provideUtilHelper() {
    // The module's result goes to Preconditions.checkNotNull together with the non-null message.
    return Preconditions.checkNotNull(
        module.createUtilHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageResizer> create(
      GaleryOutletModule module, Provider<Context> contextProvider) {
    return new GaleryOutletModuleUtilHelperFactory(module, contextProvider);
  }
}
