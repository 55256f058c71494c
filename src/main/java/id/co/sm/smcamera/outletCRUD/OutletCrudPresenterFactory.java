/*
 * Builds a new OutletCrudPresenter on every get(). The view from viewProvider goes into the
 * constructor, then the members injector fills the context, interactor and repository fields, so
 * the returned presenter already has them set.
 */
package id.co.sm.smcamera.outletCRUD;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OutletCrudPresenterFactory implements Factory<OutletCrudPresenter> {
  private final MembersInjector<OutletCrudPresenter> membersInjector;
  private final Provider<OutletCRUDContract.OutletCRUDView> viewProvider;

  public OutletCrudPresenterFactory(
      MembersInjector<OutletCrudPresenter> membersInjector,
      Provider<OutletCRUDContract.OutletCRUDView> viewProvider) {
    // Asserts check only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OutletCrudPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new OutletCrudPresenter(viewProvider.get()));
  }

  public static Factory<OutletCrudPresenter> create(
      MembersInjector<OutletCrudPresenter> membersInjector,
      Provider<OutletCRUDContract.OutletCRUDView> viewProvider) {
    return new OutletCrudPresenterFactory(membersInjector, viewProvider);
  }
}
