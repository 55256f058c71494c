/*
 * Dagger factory that returns the view held by a SplashModule; a null view makes get throw a
 * NullPointerException with a message. DaggerSplashComponent wraps it in DoubleCheck, so in that
 * component the module's view is read once.
 */
package id.co.sm.smcamera.splashscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideViewFactory implements Factory<SplashContract.SplashView> {
  private final SplashModule module;

  public SplashModule_ProvideViewFactory(SplashModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SplashContract.SplashView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.SplashView> create(SplashModule module) {
    return new SplashModule_ProvideViewFactory(module);
  }
}
