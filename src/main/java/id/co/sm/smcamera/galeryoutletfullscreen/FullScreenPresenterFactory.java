/*
 * Builds FullScreenPresenter instances for the activity injector, each from the cached view plus
 * an injected model and folder manager.
 */
package id.co.sm.smcamera.galeryoutletfullscreen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FullScreenPresenterFactory implements Factory<FullScreenPresenter> {
  private final MembersInjector<FullScreenPresenter> presenterMembersInjector;
  private final Provider<FullScreenContract.View> viewProvider;

  @Override
  public FullScreenPresenter get() {
    return newPresenter();
  }

  public FullScreenPresenterFactory(
      MembersInjector<FullScreenPresenter> presenterMembersInjector,
      Provider<FullScreenContract.View> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    // The asserts only run when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException in newPresenter.
    this.viewProvider = viewProvider;
  }

  /**
   * Every call builds a new presenter around the module's view. The constructor leaves model and
   * folderManager unset, so presenterMembersInjector is passed along for them.
   */
  public FullScreenPresenter newPresenter() {
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new FullScreenPresenter(viewProvider.get()));
  }

  public static Factory<FullScreenPresenter> create(
      MembersInjector<FullScreenPresenter> presenterMembersInjector,
      Provider<FullScreenContract.View> viewProvider) {
    // DaggerFullScreenComponent passes the DoubleCheck-wrapped view provider, so all presenters
    // from one component share the same view.
    return new FullScreenPresenterFactory(presenterMembersInjector, viewProvider);
  }
}
