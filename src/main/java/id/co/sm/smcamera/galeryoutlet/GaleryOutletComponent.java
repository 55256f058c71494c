/*
 * Wires GaleryOutletActivity's dependencies from an application-wide AppComponent and a per-screen
 * GaleryOutletModule. initialize sets up providers in dependency order. Objects from AppComponent
 * are fetched again on each get and must not be null. Objects supplied by the module are wrapped
 * in DoubleCheck and created once per component. The presenter and the file manager are built anew
 * on each get. The Builder refuses to build without both sources, and injectInto then fills the
 * activity's fields.
 */
package id.co.sm.smcamera.galeryoutlet;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.folder.FolderManager;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.ImageFileFilter;
import id.co.sm.smcamera.util.ImageResizer;

public final class GaleryOutletComponent implements ActivityInjector {
    private Provider<Context> contextProvider;
    private Provider<AppPreferences> preferencesProvider;
    private Provider<ImageFileFilter> imageFileFilterProvider;
    private MembersInjector<GaleryFileManager> fileManagerMembersInjector;
    private Provider<GaleryFileManager> fileManagerProvider;
    private Provider<DatabaseHandler> databaseHandlerProvider;
    private Provider<ImageResizer> imageResizerProvider;
    private Provider<GaleryOutletContract.GaleryView> viewProvider;
    private Provider<FolderManager> folderManagerProvider;
    private MembersInjector<GaleryOutletPresenter> presenterMembersInjector;
    private Provider<GaleryOutletPresenter> presenterProvider;
    private Provider<P2Model> programProvider;
    private Provider<Outlet> outletProvider;
    private Provider<GaleryOutletAdapter> adapterProvider;
    private MembersInjector<GaleryOutletActivity> activityInjector;
    /**
     * Private constructor: instances come only from Builder.build, which has already checked that
     * the module and the component are set.
     */
    private GaleryOutletComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Every factory that reads from AppComponent calls it on each get and throws a
        // NullPointerException with the given message if it returns null.
        databaseHandlerProvider = new Factory<DatabaseHandler>() {
            private final AppComponent component = builder.component;

            @Override
            public DatabaseHandler get() {
                return provideDatabaseHandler();
            }

            public DatabaseHandler provideDatabaseHandler() {
                return Preconditions.checkNotNull(component.databaseHandler(), "Cannot return null from a non-@Nullable component method");
            }
        };

        contextProvider = new Factory<Context>() {
            private final AppComponent component = builder.component;

            @Override
            public Context get() {
                return provideContext();
            }

            public Context provideContext() {
                return Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // DoubleCheck caches the first result, so this filter is created once per component.
        imageFileFilterProvider = DoubleCheck.provider(GaleryOutletModuleFileHelperFactory.create(builder.module));

        preferencesProvider = new Factory<AppPreferences>() {
            private final AppComponent component = builder.component;

            @Override
            public AppPreferences get() {
                return provideAppPreferences();
            }

            public AppPreferences provideAppPreferences() {
                return Preconditions.checkNotNull(component.appPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // GaleryFileManager is created by fileManagerProvider from the program and outlet providers.
        // After that, this injector sets its context, image filter, preferences and database handler.
        fileManagerMembersInjector = GaleryFileManagerMembersInjector.create(contextProvider, imageFileFilterProvider, preferencesProvider, databaseHandlerProvider);

        // The program and outlet providers must be assigned before the file manager and presenter
        // factories are created, because those factories keep the provider references they are
        // given.
        programProvider = DoubleCheck.provider(GaleryOutletModuleUserInfoFactory.create(builder.module));

        outletProvider = DoubleCheck.provider(GaleryOutletModuleEventInfoFactory.create(builder.module));

        // Not wrapped in DoubleCheck, so each get builds and injects a new GaleryFileManager; here
        // that happens once per presenter injection.
        fileManagerProvider = GaleryFileManagerFactory.create(fileManagerMembersInjector, programProvider, outletProvider);

        folderManagerProvider = new Factory<FolderManager>() {
            private final AppComponent component = builder.component;

            @Override
            public FolderManager get() {
                return provideFolderManager();
            }

            public FolderManager provideFolderManager() {
                return Preconditions.checkNotNull(component.folderManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // This injector sets the database handler, a fresh file manager and the folder manager on
        // a presenter after its constructor has run.
        presenterMembersInjector = GaleryOutletPresenterMembersInjector.create(databaseHandlerProvider, fileManagerProvider, folderManagerProvider);

        viewProvider = DoubleCheck.provider(GaleryOutletModuleViewFactory.create(builder.module));

        // The presenter is constructed with the view, outlet and program. It is not cached, so
        // each get produces a new presenter.
        presenterProvider = GaleryOutletPresenterFactory.create(presenterMembersInjector, viewProvider, outletProvider, programProvider);

        // The adapter and the image resizer are each cached once per component and built with the
        // app Context.
        adapterProvider = DoubleCheck.provider(GaleryOutletModuleAdapterFactory.create(builder.module, contextProvider));

        imageResizerProvider = DoubleCheck.provider(GaleryOutletModuleUtilHelperFactory.create(builder.module, contextProvider));

        // Created last, because it needs every provider above to be assigned already.
        activityInjector = GaleryOutletActivity_MembersInjector.create(presenterProvider, adapterProvider, preferencesProvider, databaseHandlerProvider, imageResizerProvider);
    }

    @Override
    public void injectInto(GaleryOutletActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private GaleryOutletModule module;
        private AppComponent component;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever of the module or the app component is
         * still missing, checking the module first.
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
            // A null argument fails here with a NullPointerException, not later in build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
