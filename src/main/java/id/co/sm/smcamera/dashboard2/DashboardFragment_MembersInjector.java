/*
 * Sets DashboardFragment's package-visible tabAdapter field from a provider, which is why that
 * field cannot be private.
 */
package id.co.sm.smcamera.dashboard2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<TabPagerAdapter> tabAdapterProvider;

  public DashboardFragment_MembersInjector(Provider<TabPagerAdapter> tabAdapterProvider) {
    assert tabAdapterProvider != null;
    this.tabAdapterProvider = tabAdapterProvider;
  }

  public static MembersInjector<DashboardFragment> create(Provider<TabPagerAdapter> tabAdapterProvider) {
    return new DashboardFragment_MembersInjector(tabAdapterProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; in DashboardComponentImpl that provider is wrapped in
    // DoubleCheck, so the same adapter comes back.
    instance.tabAdapter = tabAdapterProvider.get();
  }
}
