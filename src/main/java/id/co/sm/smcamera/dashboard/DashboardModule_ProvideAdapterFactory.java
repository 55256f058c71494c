/*
 * Provider that builds a DashboardPagerAdapter by asking its preferences and context providers for
 * values on every get and passing them, with the stored module, to createAdapter.
 */
package id.co.sm.smcamera.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import id.co.sm.smcamera.settings.AppPreferences;

public final class DashboardModule_ProvideAdapterFactory implements Factory<DashboardPagerAdapter> {
    private final DashboardModule module;
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<Context> contextProvider;

    public DashboardModule_ProvideAdapterFactory(DashboardModule module, Provider<AppPreferences> preferencesProvider, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public DashboardPagerAdapter get() {
        return getAdapter();
    }

    public DashboardPagerAdapter getAdapter() {
        // Nothing is cached here, so both providers are asked again on each call. If the module
        // returns null, a NullPointerException is raised with the message given.
        return Preconditions.checkNotNull(module.createAdapter(preferencesProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory that DaggerDashboardComponent uses before wrapping the result in DoubleCheck.
     */
    public static Factory<DashboardPagerAdapter> create(DashboardModule module, Provider<AppPreferences> preferencesProvider, Provider<Context> contextProvider) {
        return new DashboardModule_ProvideAdapterFactory(module, preferencesProvider, contextProvider);
    }

}
