/*
 * Fills the package-private context, repository and database fields of an OutletInteractor from
 * three providers. ListComponent builds this injector from its app-component providers and hands
 * it to InteractorFactory, which calls injectMembers on each new interactor. Each injection asks
 * every provider again, so the interactor holds whatever the app component returns at that moment.
 */
package id.co.sm.smcamera.b;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;

public final class InteractorMembersInjector implements MembersInjector<OutletInteractor>
{
    private final Provider<Context> contextProvider;
    private final Provider<AppPreferences> repositoryProvider;
    private final Provider<DatabaseHandler> databaseProvider;

    public InteractorMembersInjector (Provider<Context> contextProvider,
                                      Provider<AppPreferences> repositoryProvider,
                                      Provider<DatabaseHandler> databaseProvider)
    {
        // These checks run only with assertions enabled. Otherwise a null provider only fails
        // later, when injectMembers() uses it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    public static MembersInjector<OutletInteractor> create (Provider<Context> contextProvider,
                                                  Provider<AppPreferences> repositoryProvider,
                                                  Provider<DatabaseHandler> databaseProvider)
    {
        return new InteractorMembersInjector(contextProvider, repositoryProvider, databaseProvider);
    }

    @Override
    public void injectMembers (OutletInteractor instance)
    {
        // A null target fails at once with a NullPointerException rather than leaving an object
        // with unset fields.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // In ListComponent each of these get() calls rejects a null from the app component
            // with a NullPointerException, so a missing dependency surfaces here.
            instance.context = this.contextProvider.get();
            instance.repository = this.repositoryProvider.get();
            instance.database = this.databaseProvider.get();
        }
    }
}
