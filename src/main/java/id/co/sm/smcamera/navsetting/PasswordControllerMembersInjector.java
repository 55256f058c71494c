package id.co.sm.smcamera.navsetting;

public final class PasswordControllerMembersInjector implements b.a_2<PasswordController> {
  private final c.a.a_2<PasswordChecker>
      passwordCheckerProvider;

  public PasswordControllerMembersInjector(
      c.a.a_2<PasswordChecker> passwordCheckerProvider) {
    assert passwordCheckerProvider != null;
    this.passwordCheckerProvider = passwordCheckerProvider;
  }

  public static b.a_2<PasswordController> create(
      c.a.a_2<PasswordChecker> passwordCheckerProvider) {
    return new PasswordControllerMembersInjector(passwordCheckerProvider);
  }

  @Override
  public void a(PasswordController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.passwordChecker = passwordCheckerProvider.a();
  }
}
