/*
 * Fills a ListLoader's context, repository and preferences fields from three providers. Each
 * injection calls each provider once, so a ListLoader gets whatever values the providers return at
 * that moment. The fields are assigned directly, so they must stay visible to this class.
 */
package id.co.sm.smcamera.p2close;

import android.content.Context;

import dagger.MembersInjector;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;

import javax.inject.Provider;

public final class ListLoaderMembersInjector implements MembersInjector<ListLoader> {
    private final Provider<Context> contextProvider;

    private final Provider<DatabaseHandler> repositoryProvider;

    private final Provider<AppPreferences> preferencesProvider;

    public ListLoaderMembersInjector(
            Provider<Context> contextProvider,
            Provider<DatabaseHandler> repositoryProvider,
            Provider<AppPreferences> preferencesProvider) {
        // These asserts check only when assertions are enabled; if they are off, a null provider
        // shows up later as a NullPointerException in injectMembers.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<ListLoader> create(
            Provider<Context> contextProvider,
            Provider<DatabaseHandler> repositoryProvider,
            Provider<AppPreferences> preferencesProvider) {
        return new ListLoaderMembersInjector(contextProvider, repositoryProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(ListLoader instance) {
        // Rejects a null target before any provider is asked, so no provider is called for
        // nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // With this component's provider, every call asks the AppComponent again, and a null from
        // it throws.
        instance.context = contextProvider.get();

        instance.repository = repositoryProvider.get();

        instance.preferences = preferencesProvider.get();
    }
}
