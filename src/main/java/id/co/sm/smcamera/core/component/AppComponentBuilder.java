/*
 * Turns an AppModule and a ServiceModule into providers once, at construction, and answers each
 * AppComponent call from them. The app and context providers call the module on every get. The
 * preferences, database and folder-manager providers are wrapped in DoubleCheck, so the first get
 * creates the object and later gets return it. The folder manager's provider pulls the other
 * providers, so the first folderManager() call also creates the shared preferences and database if
 * they do not exist yet.
 */
package id.co.sm.smcamera.core.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.co.sm.smcamera.App;
import id.co.sm.smcamera.core.module.AppModule;
import id.co.sm.smcamera.core.module.ServiceModule;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.folder.FolderManager;
import id.co.sm.smcamera.settings.AppPreferences;
import javax.inject.Provider;

/**
 * Hand-written component for the whole app. The preferences, the database and the folder manager
 * are each created once and shared by every screen.
 */
public final class AppComponentBuilder implements AppComponent {
    private Provider<App> appProvider;
    private Provider<Context> contextProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<DatabaseHandler> databaseHandlerProvider;
    private Provider<FolderManager> folderManagerProvider;

    /**
     * Only Builder.build calls this, after checking that both modules are set.
     */
    private AppComponentBuilder(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The modules are copied into final locals so the anonymous factories can capture them. Each
     * factory turns a null from a module into a NullPointerException with the given message.
     */
    private void initialize(final Builder builder) {
        final AppModule appModule = builder.appModule;
        final ServiceModule serviceModule = builder.serviceModule;
        this.appProvider = new Factory<App>() {
            @Override
            public App get() {
                return Preconditions.checkNotNull(appModule.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
            }
        };
        this.contextProvider = new Factory<Context>() {
            @Override
            public Context get() {
                return Preconditions.checkNotNull(appModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
            }
        };
        // DoubleCheck keeps the first result and returns it to every later caller, so every screen
        // works with the same preferences object.
        this.appPreferencesProvider = DoubleCheck.provider(new Factory<AppPreferences>() {
            @Override
            public AppPreferences get() {
                return Preconditions.checkNotNull(appModule.provideAppPreferences(), "Cannot return null from a non-@Nullable @Provides method");
            }
        });
        // The database is built from the context provider's value, which is the App held by
        // AppModule.
        this.databaseHandlerProvider = DoubleCheck.provider(new Factory<DatabaseHandler>() {
            @Override
            public DatabaseHandler get() {
                return Preconditions.checkNotNull(serviceModule.provideDatabaseHandler(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
            }
        });
        this.folderManagerProvider = DoubleCheck.provider(new Factory<FolderManager>() {
            @Override
            public FolderManager get() {
                // The arguments come from the shared providers, so the folder manager sees the
                // same preferences and database that the accessors return.
                return Preconditions.checkNotNull(serviceModule.provideFolderManager(appPreferencesProvider.get(), databaseHandlerProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
            }
        });
    }

    @Override
    public Context context() {
        return contextProvider.get();
    }

    @Override
    public App app() {
        return appProvider.get();
    }

    @Override
    public AppPreferences appPreferences() {
        return appPreferencesProvider.get();
    }

    @Override
    public DatabaseHandler databaseHandler() {
        return databaseHandlerProvider.get();
    }

    @Override
    public FolderManager folderManager() {
        return folderManagerProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;
        private ServiceModule serviceModule;

        private Builder() {
        }

        /**
         * Both modules are required, and a missing one fails here with IllegalStateException
         * rather than later at the first get.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (serviceModule == null) {
                throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentBuilder(this);
        }

        /**
         * A null module is refused at once by checkNotNull with a NullPointerException.
         */
        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setServiceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }
    }
}
