/*
 * Implements Dagger's Factory for PasswordView by returning SettingModule.getPasswordView(). It
 * throws a NullPointerException if the module holds a null view.
 */
package id.co.sm.smcamera.navsetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordViewFactory implements Factory<PasswordContract.PasswordView> {
  private final SettingModule module;

  public PasswordViewFactory(SettingModule module) {
    assert module != null;
    this.module = module;
  }

   public PasswordContract.PasswordView get() {
    return Preconditions.checkNotNull(
        module.getPasswordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordContract.PasswordView> create(SettingModule module) {
    return new PasswordViewFactory(module);
  }
}
