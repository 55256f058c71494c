/*
 * Injects the list screen's adapter and presenter into OutletListActivity's package-private
 * fields, taking one value from each provider per call. DaggerOutletListComponent runs it from
 * inject(), which onCreate calls before the adapter is attached to the RecyclerView.
 */
package id.co.sm.smcamera.outletList;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OutletListActivityMembersInjector implements MembersInjector<OutletListActivity> {
  private final Provider<OutletListAdapter> adapterProvider;
  private final Provider<OutletListPresenter> presenterProvider;

  public OutletListActivityMembersInjector(
      Provider<OutletListAdapter> adapterProvider,
      Provider<OutletListPresenter> presenterProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OutletListActivity> create(
      Provider<OutletListAdapter> adapterProvider,
      Provider<OutletListPresenter> presenterProvider) {
    return new OutletListActivityMembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OutletListActivity instance) {
    // A null activity is rejected with a NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
