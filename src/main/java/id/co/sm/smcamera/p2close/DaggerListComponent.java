/*
 * Builds the object graph for ListFragment by hand from providers. Context, database handler,
 * preferences and folder manager come from the AppComponent, which is asked again on every get();
 * a null answer throws. A loader is a new ListLoader with those three values set. A presenter is a
 * new ListPresenter built with the module's view and then given a loader and the folder manager.
 * Injecting the fragment sets its presenter and adapter. initialize must create each provider
 * after the providers it takes, and the Builder must hold both the module and the AppComponent
 * before build().
 */
package id.co.sm.smcamera.p2close;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.folder.FolderManager;

import javax.inject.Provider;

/**
 * Created only through Builder.build(), which has already checked that both inputs are set.
 */
public final class DaggerListComponent implements ListComponent {
    private Provider<Context> contextProvider;

  private Provider<DatabaseHandler> repositoryProvider;

  private Provider<AppPreferences> preferencesProvider;

  private MembersInjector<ListLoader> loaderInjector;

    private Provider<ListLoader> loaderProvider;

  private Provider<FolderManager> folderManagerProvider;

  private MembersInjector<ListPresenter> presenterInjector;

    private Provider<ListContract.ListView> viewProvider;

    private Provider<ListPresenter> presenterProvider;

    private Provider<ListAdapter> adapterProvider;

    private MembersInjector<ListFragment> fragmentInjector;

    private DaggerListComponent(Builder builder) {
        // Runs only when assertions are enabled; the private constructor is reached only from
        // build(), which passes itself.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each anonymous Factory copies builder.appComponent into a field, so it does not keep the
        // Builder itself.
        this.contextProvider = new Factory<Context>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(
                        appComponent.context(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.repositoryProvider = new Factory<DatabaseHandler>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DatabaseHandler get() {
                return Preconditions.checkNotNull(
                        appComponent.databaseHandler(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.preferencesProvider = new Factory<AppPreferences>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppPreferences get() {
                return Preconditions.checkNotNull(
                        appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The three providers passed here must already be assigned, or the injector would hold
        // nulls.
        this.loaderInjector = ListLoaderMembersInjector.create(
                contextProvider, repositoryProvider, preferencesProvider);

        // There is no DoubleCheck here, so every get() makes a new, freshly injected ListLoader.
        this.loaderProvider = ListLoaderFactory.create(loaderInjector);

        this.folderManagerProvider = new Factory<FolderManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public FolderManager get() {
                return Preconditions.checkNotNull(
                        appComponent.folderManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Every presenter this builds asks loaderProvider once, so it gets a ListLoader of its
        // own.
        this.presenterInjector = ListPresenterMembersInjector.create(loaderProvider, folderManagerProvider);

        // DoubleCheck caches the first result, so this component hands out a single view instance.
        this.viewProvider = DoubleCheck.provider(ListModuleViewFactory.create(builder.listModule));

        // Not cached, so each get() builds a new presenter; fragment injection asks for one per
        // inject call.
        this.presenterProvider =
                ListPresenterFactory.create(presenterInjector, viewProvider);

        // Cached like the view, so repeated injections from this component share one ListAdapter
        // over the module's list.
        this.adapterProvider = DoubleCheck.provider(ListModuleAdapterFactory.create(builder.listModule));

        this.fragmentInjector = ListFragmentMembersInjector.create(
                presenterProvider, adapterProvider);
    }

    @Override
    public void inject(ListFragment fragment) {
        this.fragmentInjector.injectMembers(fragment);
    }

    /**
     * A builder for the {@link ListComponent}. Both the {@link ListModule} and the
     * {@link AppComponent} must be set before {@link #build()} is called.
     */
    public static final class Builder {
        private ListModule listModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException naming whichever input is missing; the module is checked
         * first.
         */
        public ListComponent build() {
            if (listModule == null) {
                throw new IllegalStateException(ListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerListComponent(this);
        }

        /**
         * A null argument throws a NullPointerException here, so build() only meets the unset
         * case.
         */
        public Builder listModule(ListModule listModule) {
            this.listModule = Preconditions.checkNotNull(listModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
