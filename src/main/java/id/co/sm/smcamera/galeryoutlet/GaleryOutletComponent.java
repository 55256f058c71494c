package id.co.sm.smcamera.galeryoutlet;

import android.content.Context;
import id.co.sm.smcamera.core.di.AppComponent;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.folder.FolderManager;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.ImageFileFilter;
import id.co.sm.smcamera.util.ImageResizer;

/**
 * Dependency graph for the gallery screen. App-wide services come from AppComponent, and
 * per-screen values come from GaleryOutletModule.
 */
public final class GaleryOutletComponent implements ActivityInjector {
    private c.a.a_2<Context> contextProvider;
    private c.a.a_2<AppPreferences> prefsProvider;
    private c.a.a_2<ImageFileFilter> storageProvider;
    private b.a_2<GaleryFileManager> presenterFactory;
    private c.a.a_2<GaleryFileManager> sessionFactory;
    private c.a.a_2<DatabaseHandler> calendarProvider;
    private c.a.a_2<ImageResizer> imageProcessorProvider;
    private c.a.a_2<GaleryOutletContract.GaleryView> helperProvider;
    private c.a.a_2<FolderManager> dataProvider;
    private b.a_2<GaleryOutletPresenter> presenterProvider;
    private c.a.a_2<GaleryOutletPresenter> presenterInstance;
    private c.a.a_2<P2Model> regionProvider;
    private c.a.a_2<Outlet> outletProvider;
    private c.a.a_2<GaleryOutletAdapter> adapterProvider;
    private b.a_2<GaleryOutletActivity> activityInjector;
    private GaleryOutletComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must be assigned before any factory that takes it. The factories keep the
     * provider references passed at creation, so a later assignment would leave them with null.
     */
    private void initialize(final Builder builder) {
        calendarProvider = new b.a.b_2<DatabaseHandler>() {
            private final AppComponent component = builder.component;

            @Override
            public DatabaseHandler a() {
                return provideDatabaseHandler();
            }

            public DatabaseHandler provideDatabaseHandler() {
                return b.a.d.a(component.getDatabaseHandler(), "Cannot return null from a non-@Nullable component method");
            }
        };

        contextProvider = new b.a.b_2<Context>() {
            private final AppComponent component = builder.component;

            @Override
            public Context a() {
                return provideContext();
            }

            public Context provideContext() {
                return b.a.d.a(component.getContext(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The module factories receive builder.module, so the outlet, P2 model, view and photo
        // list given to GaleryOutletModule reach the file manager, presenter and adapter.
        storageProvider = b.a.a_2.a(GaleryOutletModuleFileHelperFactory.create(builder.module));

        prefsProvider = new b.a.b_2<AppPreferences>() {
            private final AppComponent component = builder.component;

            @Override
            public AppPreferences a() {
                return provideAppPreferences();
            }

            public AppPreferences provideAppPreferences() {
                return b.a.d.a(component.getAppPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // GaleryFileManager is created by sessionFactory from the region and outlet providers.
        // After that, this injector sets its context, storage, preferences and database handler.
        presenterFactory = GaleryFileManagerMembersInjector.create(contextProvider, storageProvider, prefsProvider, calendarProvider);

        regionProvider = b.a.a_2.a(GaleryOutletModuleUserInfoFactory.create(builder.module));

        outletProvider = b.a.a_2.a(GaleryOutletModuleEventInfoFactory.create(builder.module));

        sessionFactory = GaleryFileManagerFactory.create(presenterFactory, regionProvider, outletProvider);

        dataProvider = new b.a.b_2<FolderManager>() {
            private final AppComponent component = builder.component;

            @Override
            public FolderManager a() {
                return provideFolderManager();
            }

            public FolderManager provideFolderManager() {
                return b.a.d.a(component.getFolderManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        presenterProvider = GaleryOutletPresenterMembersInjector.create(calendarProvider, sessionFactory, dataProvider);

        helperProvider = b.a.a_2.a(GaleryOutletModuleViewFactory.create(builder.module));

        // The presenter is built from the view, outlet and region providers, and then receives the
        // database handler, file manager and folder manager.
        presenterInstance = GaleryOutletPresenterFactory.create(presenterProvider, helperProvider, outletProvider, regionProvider);

        adapterProvider = b.a.a_2.a(GaleryOutletModuleAdapterFactory.create(builder.module, contextProvider));

        imageProcessorProvider = b.a.a_2.a(GaleryOutletModuleUtilHelperFactory.create(builder.module, contextProvider));

        // The argument order must match the injector constructor: presenter, adapter, preferences,
        // database handler, image processor.
        activityInjector = GaleryOutletActivity_MembersInjector.create(presenterInstance, adapterProvider, prefsProvider, calendarProvider, imageProcessorProvider);
    }

    @Override
    public void injectInto(GaleryOutletActivity activity) {
        activityInjector.a(activity);
    }

    public static final class Builder {
        private GaleryOutletModule module;
        private AppComponent component;

        private Builder() {
        }

        /**
         * Both the module and the AppComponent are required. A missing one throws
         * IllegalStateException naming its class.
         */
        public ActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(GaleryOutletModule.class.getCanonicalName() + " must be set");
            }

            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new GaleryOutletComponent(this);
        }

        public Builder setModule(GaleryOutletModule module) {
            this.module = b.a.d.a(module);
            return this;
        }

        public Builder setAppComponent(AppComponent component) {
            this.component = b.a.d.a(component);
            return this;
        }
    }
}
