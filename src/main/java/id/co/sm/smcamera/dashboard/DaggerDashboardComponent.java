package id.co.sm.smcamera.dashboard;

import android.content.Context;

import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.settings.AppPreferences;

/**
 * Wires the adapter provider and the fragment injector from a DashboardModule and an AppComponent.
 * It can only be built through the builder, which requires both.
 */
public final class DaggerDashboardComponent implements DashboardComponent {
    private c.a.a_2<AppPreferences> dataSourceProvider;
    private c.a.a_2<Context> contextProvider;
    private c.a.a_2<DashboardPagerAdapter> adapterProvider;
    private b.a_2<DashboardFragment> injector;

    private DaggerDashboardComponent(DaggerDashboardComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static DaggerDashboardComponentBuilder builder() {
        return new DaggerDashboardComponentBuilder();
    }

    /**
     * Order matters: each create() receives the provider fields built before it. Context and data
     * source come first, then the adapter, then the injector.
     */
    private void initialize(final DaggerDashboardComponentBuilder builder) {
        this.dataSourceProvider = new b.a.b_2() {
            // The AppComponent is copied from the builder when initialize runs.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Object a() {
                return getDataSource();
            }

            public AppPreferences getDataSource() {
                // Preferences are fetched from the AppComponent on every call, not held here.
                return b.a.d.a(appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.contextProvider = new b.a.b_2() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Object a() {
                return getContext();
            }

            public Context getContext() {
                return b.a.d.a(appComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.adapterProvider = b.a.a_2.a(DashboardModule_ProvideAdapterFactory.create(builder.dashboardModule, dataSourceProvider, contextProvider));
        this.injector = DashboardFragment_MembersInjector.create(adapterProvider);
    }

    @Override
    public void inject(DashboardFragment fragment) {
        injector.a(fragment);
    }

    public static final class DaggerDashboardComponentBuilder {
        private DashboardModule dashboardModule;
        private AppComponent appComponent;

        private DaggerDashboardComponentBuilder() {
        }

        /**
         * Both parts are required. A missing one throws IllegalStateException naming its class.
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
            this.dashboardModule = b.a.d.a(dashboardModule);
            return this;
        }

        public DaggerDashboardComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = b.a.d.a(appComponent);
            return this;
        }
    }
}
