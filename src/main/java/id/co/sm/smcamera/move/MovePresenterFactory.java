package id.co.sm.smcamera.move;

/**
 * Creates a new MovePresenter per call with the view from viewProvider. Its mover field is not set
 * by the constructor and is left to presenterMembersInjector.
 */
public final class MovePresenterFactory implements b.a.b_2<MovePresenter> {
  private final b.a_2<MovePresenter> presenterMembersInjector;

  private final c.a.a_2<MoveContract.MoveView> viewProvider;

  public MovePresenterFactory(
      b.a_2<MovePresenter> presenterMembersInjector,
      c.a.a_2<MoveContract.MoveView> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MovePresenter a() {
    return b.a.c_2.a(
        presenterMembersInjector, new MovePresenter(viewProvider.a()));
  }

  public static b.a.b_2<MovePresenter> create(
      b.a_2<MovePresenter> presenterMembersInjector,
      c.a.a_2<MoveContract.MoveView> viewProvider) {
    return new MovePresenterFactory(presenterMembersInjector, viewProvider);
  }
}
