package id.co.sm.smcamera.galeryoutletfullscreen;

public final class FullScreenPresenterFactory implements b.a.b_2<FullScreenPresenter> {
  private final b.a_2<FullScreenPresenter> presenterMembersInjector;
  private final c.a.a_2<FullScreenContract.View> viewProvider;

  @Override
  public FullScreenPresenter a() {
    return newPresenter();
  }

  public FullScreenPresenterFactory(
      b.a_2<FullScreenPresenter> presenterMembersInjector,
      c.a.a_2<FullScreenContract.View> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * Every call builds a new presenter around the module's view. The constructor leaves model and
   * repository unset, so presenterMembersInjector is passed along for them.
   */
  public FullScreenPresenter newPresenter() {
    return b.a.c_2.a(
        presenterMembersInjector, new FullScreenPresenter(viewProvider.a()));
  }

  public static b.a.b_2<FullScreenPresenter> create(
      b.a_2<FullScreenPresenter> presenterMembersInjector,
      c.a.a_2<FullScreenContract.View> viewProvider) {
    return new FullScreenPresenterFactory(presenterMembersInjector, viewProvider);
  }
}
