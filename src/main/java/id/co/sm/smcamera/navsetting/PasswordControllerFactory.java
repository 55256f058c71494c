package id.co.sm.smcamera.navsetting;

public final class PasswordControllerFactory
    implements b.a.b_2 {
  private final b.a_2<PasswordController>
      presenterProvider;

  private final c.a.a_2<PasswordContract.PasswordView> viewProvider;

  @Override
  public Object a() {
    return get();
  }

  public PasswordControllerFactory(
      b.a_2<PasswordController> membersInjector,
      c.a.a_2<PasswordContract.PasswordView> viewProvider) {
    assert membersInjector != null;
    this.presenterProvider = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

   public PasswordController get() {
    return b.a.c_2.a(
        presenterProvider, new PasswordController(viewProvider.a()));
  }

  public static b.a.b_2<PasswordController> create(
      b.a_2<PasswordController> membersInjector,
      c.a.a_2<PasswordContract.PasswordView> viewProvider) {
    return new PasswordControllerFactory(membersInjector, viewProvider);
  }
}
