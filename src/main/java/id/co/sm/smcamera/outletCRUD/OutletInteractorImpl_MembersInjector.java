/*
 * Sets the context, database and preferences fields of OutletInteractorImpl from three providers
 * given by OutletCRUDComponentImpl. The factory calls injectMembers on each new interactor.
 */
package id.co.sm.smcamera.outletCRUD;

import android.content.Context;

import dagger.MembersInjector;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;
import javax.inject.Provider;

/**
 * Injects the members of the OutletInteractorImpl in {@link OutletCRUDComponentImpl}
 */
public final class OutletInteractorImpl_MembersInjector implements MembersInjector<OutletInteractorImpl> {

    /**
     * Each provider is asked for a value on every injectMembers call, and in this component all
     * three read from the AppComponent.
     */
    private final Provider<Context> contextProvider;
    private final Provider<DatabaseHandler> outletDatabaseProvider;
    private final Provider<AppPreferences> programRepositoryProvider;

    public OutletInteractorImpl_MembersInjector(
            Provider<Context> contextProvider,
            Provider<DatabaseHandler> outletDatabaseProvider,
            Provider<AppPreferences> programRepositoryProvider) {

        assert contextProvider != null;
        this.contextProvider = contextProvider;

        assert outletDatabaseProvider != null;
        this.outletDatabaseProvider = outletDatabaseProvider;

        assert programRepositoryProvider != null;
        this.programRepositoryProvider = programRepositoryProvider;
    }

    public static MembersInjector<OutletInteractorImpl> create(
            Provider<Context> contextProvider,
            Provider<DatabaseHandler> outletDatabaseProvider,
            Provider<AppPreferences> programRepositoryProvider) {

        return new OutletInteractorImpl_MembersInjector(
                contextProvider,
                outletDatabaseProvider,
                programRepositoryProvider);
    }

    @Override
    public void injectMembers(OutletInteractorImpl instance) {
        // A null instance throws NullPointerException; otherwise the three fields are set in
        // order.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.context = contextProvider.get();
            instance.outletDatabase = outletDatabaseProvider.get();
            instance.programRepository = programRepositoryProvider.get();
        }
    }
}
