/*
 * Produces OutletListPresenter objects for injection by pairing the view from viewProvider with
 * the repository and folder manager that the members injector sets.
 */
package id.co.sm.smcamera.outletList;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a presenter with the current view, then fills its repository and folderManager fields, so
 * those fields are still null inside the constructor.
 */
public final class OutletListPresenterFactory implements Factory<OutletListPresenter> {
  private final MembersInjector<OutletListPresenter> membersInjector;
  private final Provider<OutletListContract.OutletListView> viewProvider;

  public OutletListPresenterFactory(
      MembersInjector<OutletListPresenter> membersInjector,
      Provider<OutletListContract.OutletListView> viewProvider) {

    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OutletListPresenter get() {
    // Each get() creates a new presenter and asks viewProvider for the view again.
    // MembersInjectors.injectMembers runs the injector on that presenter and returns the same
    // instance, so callers receive a presenter whose injected fields are already set.
    return
        MembersInjectors.injectMembers(
            membersInjector, new OutletListPresenter(viewProvider.get()));
  }

  public static Factory<OutletListPresenter> create(
      MembersInjector<OutletListPresenter> membersInjector,
      Provider<OutletListContract.OutletListView> viewProvider) {
    return new OutletListPresenterFactory(membersInjector, viewProvider);
  }
}
