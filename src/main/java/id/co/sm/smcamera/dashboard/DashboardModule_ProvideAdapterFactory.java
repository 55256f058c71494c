package id.co.sm.smcamera.dashboard;

import android.content.Context;

import id.co.sm.smcamera.settings.AppPreferences;

/**
 * Builds the adapter through DashboardModule.createAdapter. Preferences and context are pulled
 * from their providers on every call.
 */
public final class DashboardModule_ProvideAdapterFactory implements b.a.b_2 {
    private final DashboardModule module;
    private final c.a.a_2<AppPreferences> dataSourceProvider;
    private final c.a.a_2<Context> contextProvider;

    public DashboardModule_ProvideAdapterFactory(DashboardModule module, c.a.a_2<AppPreferences> dataSourceProvider, c.a.a_2<Context> contextProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null argument is stored
        // and fails on the first call.
        assert module != null;
        this.module = module;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object a() {
        return getAdapter();
    }

    public DashboardPagerAdapter getAdapter() {
        return b.a.d.a(module.createAdapter(dataSourceProvider.a(), contextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<DashboardPagerAdapter> create(DashboardModule module, c.a.a_2<AppPreferences> dataSourceProvider, c.a.a_2<Context> contextProvider) {
        return new DashboardModule_ProvideAdapterFactory(module, dataSourceProvider, contextProvider);
    }

}
