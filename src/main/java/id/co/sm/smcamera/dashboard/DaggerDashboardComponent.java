/*
 * Wires the pager adapter into a DashboardFragment from two sources: the app-wide AppComponent,
 * which supplies AppPreferences and a Context, and a DashboardModule, which builds the adapter.
 * The builder must receive both before build. initialize then chains the providers so that a
 * request for the adapter pulls preferences and context from AppComponent, passes them to the
 * module and caches the result. inject hands that cached adapter to the fragment through the
 * members injector.
 */
package id.co.sm.smcamera.dashboard;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.settings.AppPreferences;

public final class DaggerDashboardComponent implements DashboardComponent {
    private Provider<AppPreferences> preferencesProvider;
    private Provider<Context> contextProvider;
    private Provider<DashboardPagerAdapter> adapterProvider;
    private MembersInjector<DashboardFragment> injector;

    private DaggerDashboardComponent(DaggerDashboardComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static DaggerDashboardComponentBuilder builder() {
        return new DaggerDashboardComponentBuilder();
    }

    private void initialize(final DaggerDashboardComponentBuilder builder) {
        // Turns AppComponent.appPreferences() into a Provider. A null result fails with a
        // NullPointerException carrying the message below instead of reaching the adapter.
        this.preferencesProvider = new Factory<AppPreferences>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppPreferences get() {
                return getDataSource();
            }

            public AppPreferences getDataSource() {
                return Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.contextProvider = new Factory<Context>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get() {
                return getContext();
            }

            public Context getContext() {
                return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck makes the adapter a singleton for this component: the first get builds it
        // and later gets return the same instance. A newly built component starts with a new
        // adapter.
        this.adapterProvider = DoubleCheck.provider(DashboardModule_ProvideAdapterFactory.create(builder.dashboardModule, preferencesProvider, contextProvider));
        this.injector = DashboardFragment_MembersInjector.create(adapterProvider);
    }

    @Override
    public void inject(DashboardFragment fragment) {
        injector.injectMembers(fragment);
    }

    public static final class DaggerDashboardComponentBuilder {
        private DashboardModule dashboardModule;
        private AppComponent appComponent;

        private DaggerDashboardComponentBuilder() {
        }

        /**
         * Checks the module first, then AppComponent, and throws IllegalStateException naming the
         * first one that is missing.
         */
        public DashboardComponent build() {
            if (dashboardModule == null) {
                throw new IllegalStateException(DashboardModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDashboardComponent(this);
        }

        public DaggerDashboardComponentBuilder setDashboardModule(DashboardModule dashboardModule) {
            this.dashboardModule = Preconditions.checkNotNull(dashboardModule);
            return this;
        }

        /**
         * The setters reject null at once, so the checks in build only catch setters that were
         * never called.
         */
        public DaggerDashboardComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
