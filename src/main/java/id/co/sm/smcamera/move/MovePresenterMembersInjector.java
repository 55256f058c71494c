package id.co.sm.smcamera.move;

public final class MovePresenterMembersInjector implements b.a_2<MovePresenter> {
  private final c.a.a_2<SdCardMover> moverProvider;

  public MovePresenterMembersInjector(c.a.a_2<SdCardMover> moverProvider) {
    assert moverProvider != null;
    this.moverProvider = moverProvider;
  }

  public static b.a_2<MovePresenter> create(c.a.a_2<SdCardMover> moverProvider) {
    return new MovePresenterMembersInjector(moverProvider);
  }

  @Override
  public void a(MovePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mover = moverProvider.a();
  }
}
