/*
 * Turns the view stored in FullScreenModule into a provider for the presenter factory.
 */
package id.co.sm.smcamera.galeryoutletfullscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullScreenModuleProvideViewFactory implements Factory<FullScreenContract.View> {
  private final FullScreenModule module;

  @Override
  public FullScreenContract.View get() {
    return provideView();
  }

  public FullScreenModuleProvideViewFactory(FullScreenModule module) {
    assert module != null;
    this.module = module;
  }

  public FullScreenContract.View provideView() {
    // A module built with a null view fails here with NullPointerException when the view is first
    // requested, not when the module is built.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FullScreenContract.View> create(FullScreenModule module) {
    return new FullScreenModuleProvideViewFactory(module);
  }
}
