package id.co.sm.smcamera.login;

public final class LoginPresenterFactory implements b.a.b_2<LoginPresenter> {
  private final b.a_2<LoginPresenter> membersInjector;

  private final c.a.a_2<LoginContract.LoginView> viewProvider;

  public LoginPresenterFactory(
      b.a_2<LoginPresenter> membersInjector, c.a.a_2<LoginContract.LoginView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * Each call builds a new LoginPresenter from the current view. Its interactor field is not set
   * by the constructor and is left to membersInjector.
   */
  @Override
  public LoginPresenter a() {
    return b.a.c_2.a(
        membersInjector, new LoginPresenter(viewProvider.a()));
  }

  public static b.a.b_2<LoginPresenter> create(
      b.a_2<LoginPresenter> membersInjector, c.a.a_2<LoginContract.LoginView> viewProvider) {
    return new LoginPresenterFactory(membersInjector, viewProvider);
  }
}
