package id.co.sm.smcamera.b;

import android.content.Context;

import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;

/**
 * Fills OutletInteractor's context, repository and database from the providers. Every call asks
 * each provider again, so nothing is cached here.
 */
public final class InteractorMembersInjector implements b.a_2<OutletInteractor>
{
    private final c.a.a_2<Context> contextProvider;
    private final c.a.a_2<AppPreferences> repositoryProvider;
    private final c.a.a_2<DatabaseHandler> databaseProvider;

    public InteractorMembersInjector (c.a.a_2<Context> contextProvider,
                                      c.a.a_2<AppPreferences> repositoryProvider,
                                      c.a.a_2<DatabaseHandler> databaseProvider)
    {
        // These checks run only with assertions enabled. Otherwise a null provider only fails
        // later, when a() uses it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    public static b.a_2<OutletInteractor> create (c.a.a_2<Context> contextProvider,
                                                  c.a.a_2<AppPreferences> repositoryProvider,
                                                  c.a.a_2<DatabaseHandler> databaseProvider)
    {
        return new InteractorMembersInjector(contextProvider, repositoryProvider, databaseProvider);
    }

    @Override
    public void a (OutletInteractor instance)
    {
        // A null interactor throws NullPointerException before any provider is called.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.context = this.contextProvider.a();
            instance.repository = this.repositoryProvider.a();
            instance.database = this.databaseProvider.a();
        }
    }
}
