package id.co.sm.smcamera.login;

public final class LoginPresenterMembersInjector
    implements b.a_2<LoginPresenter> {
  private final c.a.a_2<LoginInteractorImpl> interactorProvider;

  public LoginPresenterMembersInjector(c.a.a_2<LoginInteractorImpl> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static b.a_2<LoginPresenter> create(
      c.a.a_2<LoginInteractorImpl> interactorProvider) {
    return new LoginPresenterMembersInjector(interactorProvider);
  }

  @Override
  public void a(LoginPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.a();
  }
}
