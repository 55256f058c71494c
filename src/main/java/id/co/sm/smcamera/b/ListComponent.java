package id.co.sm.smcamera.b;

import android.content.Context;

import id.co.sm.smcamera.c.a.AppComponent;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.folder.FolderManager;

/**
 * Component for the list screen. All providers are built once in the constructor, and each
 * injectFragment call reuses them.
 */
public final class ListComponent implements FragmentInjector
{
    private c.a.a_2<AppPreferences> appPreferencesProvider;
    private c.a.a_2<Context> contextProvider;
    private c.a.a_2<DatabaseHandler> databaseHandlerProvider;
    private b.a_2<OutletInteractor> outletInteractorMembersInjector;
    private c.a.a_2<OutletInteractor> outletInteractorProvider;
    private c.a.a_2<FolderManager> folderManagerProvider;
    private b.a_2<OutletPresenter> outletPresenterMembersInjector;
    private c.a.a_2<Contracts.ListView> listViewProvider;
    private c.a.a_2<OutletPresenter> outletPresenterProvider;
    private c.a.a_2<OutletAdapter> outletAdapterProvider;
    private b.a_2<ListFragment> listFragmentMembersInjector;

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
        // Each anonymous provider copies builder.appComponent into a field when it is created, so
        // it keeps the app component set at build time.
        appPreferencesProvider = new b.a.b_2<AppPreferences>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppPreferences a ()
            {
                // The message states that appPreferences() may not return null for this component.
                return b.a.d.a (appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        contextProvider = new b.a.b_2<Context>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context a ()
            {
                return b.a.d.a (appComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };
        databaseHandlerProvider = new b.a.b_2<DatabaseHandler>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DatabaseHandler a ()
            {
                return b.a.d.a (appComponent.databaseHandler(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Order matters: each create call takes providers assigned above it. Moving a line earlier
        // would pass a null field, which the asserts in those constructors would catch only when
        // assertions are enabled.
        outletInteractorMembersInjector = InteractorMembersInjector.create (contextProvider, appPreferencesProvider, databaseHandlerProvider);
        outletInteractorProvider = InteractorFactory.create (outletInteractorMembersInjector);
        folderManagerProvider = new b.a.b_2<FolderManager>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public FolderManager a ()
            {
                return b.a.d.a (appComponent.folderManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Needs the interactor provider from the line above and folderManagerProvider, so it must
        // come after both.
        outletPresenterMembersInjector = PresenterMembersInjector.create (outletInteractorProvider, folderManagerProvider);
        // The view and adapter come from builder.module, which build() has already checked is set.
        listViewProvider = b.a.a_2.a (ProvideViewFactory.create (builder.module));
        outletPresenterProvider = PresenterFactory.create (outletPresenterMembersInjector, listViewProvider);
        outletAdapterProvider = b.a.a_2.a (ProvideAdapterFactory.create (builder.module));
        // Comes last because it takes the preferences, presenter and adapter providers built
        // above.
        listFragmentMembersInjector = ListFragmentMembersInjector.create (appPreferencesProvider, outletPresenterProvider, outletAdapterProvider);
    }

    @Override
    public void injectFragment (ListFragment fragment)
    {
        listFragmentMembersInjector.a (fragment);
    }

    public static final class Builder
    {
        private ListModule module;
        private AppComponent appComponent;

        /**
         * Private, so instances come only through ListComponent.builder().
         */
        private Builder ()
        {

        }

        /**
         * Refuses to build until both module and appComponent are set. A missing one throws
         * IllegalStateException naming its class.
         */
        public FragmentInjector build ()
        {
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
            this.module = b.a.d.a (module);
            return this;
        }

        public Builder appComponent (AppComponent appComponent)
        {
            this.appComponent = b.a.d.a (appComponent);
            return this;
        }
    }
}
