/*
 * Gives a DashboardFragment its pagerAdapter by taking one value from the provider. Whether that
 * value is new or shared depends on the provider passed in, which DaggerDashboardComponent wraps
 * in a cache.
 */
package id.co.sm.smcamera.dashboard;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
    private final Provider<DashboardPagerAdapter> adapterProvider;

    public DashboardFragment_MembersInjector(Provider<DashboardPagerAdapter> adapterProvider) {
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<DashboardFragment> create(Provider<DashboardPagerAdapter> adapterProvider) {
        return new DashboardFragment_MembersInjector(adapterProvider);
    }

    @Override
    public void injectMembers(DashboardFragment instance) {
        // A null fragment throws at once instead of being skipped quietly.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.pagerAdapter = adapterProvider.get();
        }
    }
}
