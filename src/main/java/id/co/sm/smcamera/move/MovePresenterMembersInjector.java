/*
 * Sets the mover field on an already built MovePresenter; MovePresenterFactory runs it right after
 * construction.
 */
package id.co.sm.smcamera.move;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MovePresenterMembersInjector implements MembersInjector<MovePresenter> {
  private final Provider<SdCardMover> moverProvider;

  public MovePresenterMembersInjector(Provider<SdCardMover> moverProvider) {
    assert moverProvider != null;
    this.moverProvider = moverProvider;
  }

  public static MembersInjector<MovePresenter> create(Provider<SdCardMover> moverProvider) {
    return new MovePresenterMembersInjector(moverProvider);
  }

  @Override
  public void injectMembers(MovePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With the DoubleCheck-wrapped provider from DaggerMoveComponent, every presenter from one
    // component receives the same SdCardMover.
    instance.mover = moverProvider.get();
  }
}
