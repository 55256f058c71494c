/*
 * Builds a MovePresenter on each get(). The view comes from viewProvider through the constructor,
 * and the members injector then sets the mover field before the presenter is returned.
 */
package id.co.sm.smcamera.move;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MovePresenterFactory implements Factory<MovePresenter> {
  private final MembersInjector<MovePresenter> presenterMembersInjector;

  private final Provider<MoveContract.MoveView> viewProvider;

  public MovePresenterFactory(
      MembersInjector<MovePresenter> presenterMembersInjector,
      Provider<MoveContract.MoveView> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MovePresenter get() {
    // startMove uses mover, so injectMembers has to run before the presenter leaves this method,
    // and here it does.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new MovePresenter(viewProvider.get()));
  }

  public static Factory<MovePresenter> create(
      MembersInjector<MovePresenter> presenterMembersInjector,
      Provider<MoveContract.MoveView> viewProvider) {
    return new MovePresenterFactory(presenterMembersInjector, viewProvider);
  }
}
