/*
 * Builds the dependency graph for the outlet screen. The Builder collects an AppComponent and an
 * OutletCRUDModule, build checks that both are set, and initialize wires providers from them. The
 * database, preferences, context and folder manager are fetched from the AppComponent on every
 * get. The view and the two autocomplete adapters are wrapped in DoubleCheck so one instance of
 * each is kept per component. The interactor and presenter are assembled from these providers, and
 * inject passes everything to the activity's members injector.
 */
package id.co.sm.smcamera.outletCRUD;

import dagger.internal.DoubleCheck;
import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.folder.FolderManager;
import id.co.sm.smcamera.util.OutletAutoCompleteAdapter;
import id.co.sm.smcamera.util.StringAutoCompleteAdapter;
import javax.inject.Provider;

/**
 * Implementation of the OutletCRUDComponent interface
 */
public final class OutletCRUDComponentImpl implements OutletCRUDComponent {

    /**
     * Assigned once in initialize; the order of assignment there matters.
     */
    private Provider<DatabaseHandler> outletDatabaseProvider;
    private Provider<AppPreferences> programRepositoryProvider;
    private Provider<Context> contextProvider;
    private MembersInjector<OutletInteractorImpl> interactorMembersInjector;
    private Provider<OutletInteractorImpl> interactorProvider;
    private Provider<FolderManager> folderManagerProvider;
    private MembersInjector<OutletCrudPresenter> presenterMembersInjector;
    private Provider<OutletCRUDContract.OutletCRUDView> viewProvider;
    private Provider<OutletCrudPresenter> presenterProvider;
    private Provider<StringAutoCompleteAdapter> nameAdapterProvider;
    private Provider<OutletAutoCompleteAdapter> outletAdapterProvider;
    private MembersInjector<OutletCRUDActivity> activityMembersInjector;

    private OutletCRUDComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call takes the provider references it is given at that moment, so a provider
     * must be assigned before any line that passes it on. Example: moving contextProvider below
     * interactorMembersInjector would hand null into that injector.
     */
    private void initialize(final Builder builder) {

        // Reads builder.appComponent once, at creation. Each get calls databaseHandler() again,
        // and checkNotNull throws NullPointerException with this message if the result is null.
        // The three similar factories below work the same way.
        this.outletDatabaseProvider = new Factory<DatabaseHandler>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DatabaseHandler get() {
                return Preconditions
                        .checkNotNull(
                                appComponent.databaseHandler(),
                                "Cannot return null from a non-@Nullable component method");
            }
        };

        this.programRepositoryProvider = new Factory<AppPreferences>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppPreferences get() {
                return Preconditions
                        .checkNotNull(
                                appComponent.appPreferences(),
                                "Cannot return null from a non-@Nullable component method");
            }
        };

        this.contextProvider = new Factory<Context>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get() {
                return Preconditions
                        .checkNotNull(
                                appComponent.context(),
                                "Cannot return null from a non-@Nullable component method");
            }
        };

        // The interactor's fields come from the context, database and preferences providers set
        // just above.
        this.interactorMembersInjector =
                OutletInteractorImpl_MembersInjector.create(
                        contextProvider,
                        outletDatabaseProvider,
                        programRepositoryProvider);

        // Not cached, so each get builds and injects a new OutletInteractorImpl.
        this.interactorProvider = OutletInteractorImpl_Factory.create(interactorMembersInjector);

        this.folderManagerProvider = new Factory<FolderManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public FolderManager get() {
                return Preconditions
                        .checkNotNull(
                                appComponent.folderManager(),
                                "Cannot return null from a non-@Nullable component method");
            }
        };

        this.presenterMembersInjector =
                OutletCrudPresenterMembersInjector.create(
                        contextProvider,
                        interactorProvider,
                        folderManagerProvider);

        // DoubleCheck keeps the first value, so the view is obtained from the module once per
        // component.
        this.viewProvider =
                DoubleCheck.provider(
                        CrudRepositoryFactory.create(builder.module));

        this.presenterProvider =
                OutletCrudPresenterFactory.create(
                        presenterMembersInjector,
                        viewProvider);

        // The name adapter is built by the module's provideNameAdapter with the app context and
        // cached the same way.
        this.nameAdapterProvider =
                DoubleCheck.provider(
                        OutletCRUDModule_ProvideNameAdapterFactory.create(
                                builder.module,
                                contextProvider));

        // The outlet adapter is created from the module and the context and is also cached once
        // per component.
        this.outletAdapterProvider =
                DoubleCheck.provider(
                        ContextUtilFactory.create(
                                builder.module,
                                contextProvider));

        // Assigned last because it needs all five providers the activity uses.
        this.activityMembersInjector =
                OutletCRUDActivity_MembersInjector.create(
                        outletDatabaseProvider,
                        programRepositoryProvider,
                        presenterProvider,
                        nameAdapterProvider,
                        outletAdapterProvider);
    }

    @Override
    public void inject(OutletCRUDActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private OutletCRUDModule module;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both the module and the app component must be set, otherwise build throws
         * IllegalStateException naming the missing class.
         */
        public OutletCRUDComponent build() {
            if (module == null) {
                throw new IllegalStateException(OutletCRUDModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new OutletCRUDComponentImpl(this);
        }

        public Builder setModule(OutletCRUDModule module) {
            // A null argument throws NullPointerException here, before build is reached.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
