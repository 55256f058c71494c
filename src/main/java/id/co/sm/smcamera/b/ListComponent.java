/*
 * Assembles the objects of the P2 list screen and injects them into a ListFragment. The Builder
 * collects a ListModule and an AppComponent, and build() rejects either one missing. initialize()
 * then wraps each app-component accessor in a provider and chains them: the interactor injector
 * feeds the interactor factory, that and the folder manager feed the presenter injector, then the
 * presenter factory, and finally the fragment injector. injectFragment runs only that last
 * injector, so each call gives the fragment a new presenter and interactor but the one cached view
 * and adapter.
 */
package id.co.sm.smcamera.b;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.folder.FolderManager;

public final class ListComponent implements FragmentInjector
{
    /**
     * All providers are set once in initialize() and never reassigned, so one component keeps the
     * same view and adapter for its whole life.
     */
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<Context> contextProvider;
    private Provider<DatabaseHandler> databaseHandlerProvider;
    private MembersInjector<OutletInteractor> outletInteractorMembersInjector;
    private Provider<OutletInteractor> outletInteractorProvider;
    private Provider<FolderManager> folderManagerProvider;
    private MembersInjector<OutletPresenter> outletPresenterMembersInjector;
    private Provider<Contracts.ListView> listViewProvider;
    private Provider<OutletPresenter> outletPresenterProvider;
    private Provider<OutletAdapter> outletAdapterProvider;
    private MembersInjector<ListFragment> listFragmentMembersInjector;

    private ListComponent (Builder builder)
    {
        assert builder != null;
        initialize (builder);
    }

    public static Builder builder ()
    {
        return new Builder ();
    }

    // wires the app component and the list module into the injectors of the list screen
    private void initialize (final Builder builder)
    {
        // Each app-component accessor is read lazily: the anonymous factory calls it on every
        // get(), and a null result throws a NullPointerException with the given message instead of
        // being injected.
        appPreferencesProvider = new Factory<AppPreferences>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppPreferences get ()
            {
                return Preconditions.checkNotNull (appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        contextProvider = new Factory<Context>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get ()
            {
                return Preconditions.checkNotNull (appComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };
        databaseHandlerProvider = new Factory<DatabaseHandler>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DatabaseHandler get ()
            {
                return Preconditions.checkNotNull (appComponent.databaseHandler(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Order matters here: each injector or factory captures the providers assigned above it,
        // so a provider must be set before anything that takes it, or a null would be captured.
        outletInteractorMembersInjector = InteractorMembersInjector.create (contextProvider, appPreferencesProvider, databaseHandlerProvider);
        outletInteractorProvider = InteractorFactory.create (outletInteractorMembersInjector);
        folderManagerProvider = new Factory<FolderManager>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public FolderManager get ()
            {
                return Preconditions.checkNotNull (appComponent.folderManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        outletPresenterMembersInjector = PresenterMembersInjector.create (outletInteractorProvider, folderManagerProvider);
        // DoubleCheck keeps the first value, so the module's view is fetched once and shared by
        // every presenter this component makes.
        listViewProvider = DoubleCheck.provider (ProvideViewFactory.create (builder.module));
        outletPresenterProvider = PresenterFactory.create (outletPresenterMembersInjector, listViewProvider);
        // Also cached: every get() returns the one adapter created from the module's listener and
        // list.
        outletAdapterProvider = DoubleCheck.provider (ProvideAdapterFactory.create (builder.module));
        listFragmentMembersInjector = ListFragmentMembersInjector.create (appPreferencesProvider, outletPresenterProvider, outletAdapterProvider);
    }

    @Override
    public void injectFragment (ListFragment fragment)
    {
        listFragmentMembersInjector.injectMembers (fragment);
    }

    public static final class Builder
    {
        private ListModule module;
        private AppComponent appComponent;

        private Builder ()
        {

        }

        public FragmentInjector build ()
        {
            // Both checks run before the component is built, since initialize() reads
            // builder.module and builder.appComponent and would otherwise capture nulls that fail
            // only later.
            if (module == null)
            {
                throw new IllegalStateException (ListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null)
            {
                throw new IllegalStateException (AppComponent.class.getCanonicalName() + " must be set");
            }

            return new ListComponent (this);
        }

        public Builder module (ListModule module)
        {
            // A null module fails here at once rather than at build().
            this.module = Preconditions.checkNotNull (module);
            return this;
        }

        public Builder appComponent (AppComponent appComponent)
        {
            this.appComponent = Preconditions.checkNotNull (appComponent);
            return this;
        }
    }
}
