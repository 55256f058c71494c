package id.co.sm.smcamera.navsetting;

public final class PasswordCheckerFactory implements b.a.b_2 {
  private final b.a_2<PasswordChecker> moduleProvider;

  @Override
  public Object a() {
    return createPasswordChecker();
  }

  public PasswordCheckerFactory(b.a_2<PasswordChecker> membersInjector) {
  
    assert membersInjector != null;
    this.moduleProvider = membersInjector;
  }

   public PasswordChecker createPasswordChecker() {
    return b.a.c_2.a(
        moduleProvider, new PasswordChecker());
  }

  public static b.a.b_2<PasswordChecker> create(b.a_2<PasswordChecker> membersInjector) {
    return new PasswordCheckerFactory(membersInjector);
  }
}
