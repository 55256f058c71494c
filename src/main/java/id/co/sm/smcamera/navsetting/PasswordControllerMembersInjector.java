/*
 * A Dagger MembersInjector that sets PasswordController's passwordChecker field from its provider.
 * It throws a NullPointerException for a null instance.
 */
package id.co.sm.smcamera.navsetting;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PasswordControllerMembersInjector implements MembersInjector<PasswordController> {
  private final Provider<PasswordChecker>
      passwordCheckerProvider;

  public PasswordControllerMembersInjector(
      Provider<PasswordChecker> passwordCheckerProvider) {
    assert passwordCheckerProvider != null;
    this.passwordCheckerProvider = passwordCheckerProvider;
  }

  public static MembersInjector<PasswordController> create(
      Provider<PasswordChecker> passwordCheckerProvider) {
    return new PasswordControllerMembersInjector(passwordCheckerProvider);
  }

  @Override
  public void injectMembers(PasswordController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new value from the provider. With PasswordCheckerFactory behind it,
    // that value is a new injected checker.
    instance.passwordChecker = passwordCheckerProvider.get();
  }
}
