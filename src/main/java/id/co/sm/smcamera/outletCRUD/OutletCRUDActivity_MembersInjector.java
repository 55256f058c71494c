/*
 * Fills the five injected fields of OutletCRUDActivity from providers supplied by
 * OutletCRUDComponentImpl. The component passes one provider per field through create, and
 * injectMembers pulls a value from each when the activity calls inject in onCreate.
 */
package id.co.sm.smcamera.outletCRUD;

import dagger.MembersInjector;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.OutletAutoCompleteAdapter;
import id.co.sm.smcamera.util.StringAutoCompleteAdapter;
import javax.inject.Provider;

/**
 * Injects the members of the Activity in {@link OutletCRUDComponentImpl}
 */
public final class OutletCRUDActivity_MembersInjector implements MembersInjector<OutletCRUDActivity> {

    /**
     * One provider per injected activity field; each is asked for a value once per injectMembers
     * call.
     */
    private final Provider<DatabaseHandler> outletDatabaseProvider;
    private final Provider<AppPreferences> programRepositoryProvider;
    private final Provider<OutletCrudPresenter> presenterProvider;
    private final Provider<StringAutoCompleteAdapter> nameAdapterProvider;
    private final Provider<OutletAutoCompleteAdapter> outletAdapterProvider;

    public OutletCRUDActivity_MembersInjector(
            Provider<DatabaseHandler> outletDatabaseProvider,
            Provider<AppPreferences> programRepositoryProvider,
            Provider<OutletCrudPresenter> presenterProvider,
            Provider<StringAutoCompleteAdapter> nameAdapterProvider,
            Provider<OutletAutoCompleteAdapter> outletAdapterProvider) {

        assert outletDatabaseProvider != null;
        this.outletDatabaseProvider = outletDatabaseProvider;

        assert programRepositoryProvider != null;
        this.programRepositoryProvider = programRepositoryProvider;

        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;

        assert nameAdapterProvider != null;
        this.nameAdapterProvider = nameAdapterProvider;

        assert outletAdapterProvider != null;
        this.outletAdapterProvider = outletAdapterProvider;
    }

    public static MembersInjector<OutletCRUDActivity> create(
            Provider<DatabaseHandler> outletDatabaseProvider,
            Provider<AppPreferences> programRepositoryProvider,
            Provider<OutletCrudPresenter> presenterProvider,
            Provider<StringAutoCompleteAdapter> nameAdapterProvider,
            Provider<OutletAutoCompleteAdapter> outletAdapterProvider) {

        return new OutletCRUDActivity_MembersInjector(
                outletDatabaseProvider,
                programRepositoryProvider,
                presenterProvider,
                nameAdapterProvider,
                outletAdapterProvider);
    }

    @Override
    public void injectMembers(OutletCRUDActivity instance) {
        // A null instance throws NullPointerException. Otherwise the fields are assigned in this
        // order, each taking its provider's get result at the moment of injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.outletDatabase = outletDatabaseProvider.get();
            instance.programRepository = programRepositoryProvider.get();
            instance.presenter = presenterProvider.get();
            instance.nameAdapter = nameAdapterProvider.get();
            instance.outletAdapter = outletAdapterProvider.get();
        }
    }
}
