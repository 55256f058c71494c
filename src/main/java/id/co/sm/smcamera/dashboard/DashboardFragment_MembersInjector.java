package id.co.sm.smcamera.dashboard;

/**
 * Assigns pagerAdapter directly, so that field must stay non-private within this package.
 */
public final class DashboardFragment_MembersInjector implements b.a_2<DashboardFragment> {
    private final c.a.a_2<DashboardPagerAdapter> adapterProvider;

    public DashboardFragment_MembersInjector(c.a.a_2<DashboardPagerAdapter> adapterProvider) {
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static b.a_2<DashboardFragment> create(c.a.a_2<DashboardPagerAdapter> adapterProvider) {
        return new DashboardFragment_MembersInjector(adapterProvider);
    }

    @Override
    public void a(DashboardFragment instance) {
        // A null fragment is rejected with an exception rather than skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.pagerAdapter = adapterProvider.a();
        }
    }
}
