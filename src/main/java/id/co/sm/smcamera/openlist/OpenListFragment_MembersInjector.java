/*
 * Sets OpenListFragment's package-visible presenter and adapter fields from two providers, where
 * viewProvider supplies the P2ListAdapter.
 */
package id.co.sm.smcamera.openlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenListFragment_MembersInjector implements MembersInjector<OpenListFragment> {
  private final Provider<OpenListPresenter> presenterProvider;

  private final Provider<P2ListAdapter> viewProvider;

  public OpenListFragment_MembersInjector(
      Provider<OpenListPresenter> presenterProvider, Provider<P2ListAdapter> viewProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<OpenListFragment> create(
      Provider<OpenListPresenter> presenterProvider, Provider<P2ListAdapter> viewProvider) {
    return new OpenListFragment_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(OpenListFragment instance) {
    // A null fragment is rejected before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is requested first and then the adapter; OpenListComponentImpl caches the
    // adapter provider, so repeated injections on one component get the same adapter.
    instance.presenter = presenterProvider.get();
    instance.adapter = viewProvider.get();
  }
}
