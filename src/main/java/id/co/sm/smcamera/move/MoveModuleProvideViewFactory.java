/*
 * Presents MoveModule.provideView as a Dagger Factory that returns the view the module was built
 * with.
 */
package id.co.sm.smcamera.move;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoveModuleProvideViewFactory implements Factory<MoveContract.MoveView> {
  private final MoveModule module;

  public MoveModuleProvideViewFactory(MoveModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MoveContract.MoveView get() {
    // A module built with a null view makes get() throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoveContract.MoveView> create(MoveModule module) {
    return new MoveModuleProvideViewFactory(module);
  }
}
