/*
 * Fills the five injectable fields of GaleryOutletActivity from providers. GaleryOutletComponent
 * creates this injector and runs it from injectInto during onCreate, before the activity touches
 * any of these fields.
 */
package id.co.sm.smcamera.galeryoutlet;

import dagger.MembersInjector;
import javax.inject.Provider;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.ImageResizer;

public final class GaleryOutletActivity_MembersInjector implements MembersInjector<GaleryOutletActivity> {
    private final Provider<GaleryOutletPresenter> presenterProvider;
    private final Provider<GaleryOutletAdapter> adapterProvider;
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<DatabaseHandler> databaseHandlerProvider;
    private final Provider<ImageResizer> imageResizerProvider;

    public GaleryOutletActivity_MembersInjector(Provider<GaleryOutletPresenter> presenterProvider, Provider<GaleryOutletAdapter> adapterProvider, Provider<AppPreferences> preferencesProvider, Provider<DatabaseHandler> databaseHandlerProvider, Provider<ImageResizer> imageResizerProvider) {
        // These asserts only run when Java assertions are enabled. Otherwise, a null provider
        // shows up later as a NullPointerException inside injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert databaseHandlerProvider != null;
        this.databaseHandlerProvider = databaseHandlerProvider;
        assert imageResizerProvider != null;
        this.imageResizerProvider = imageResizerProvider;
    }

    public static MembersInjector<GaleryOutletActivity> create(Provider<GaleryOutletPresenter> presenterProvider, Provider<GaleryOutletAdapter> adapterProvider, Provider<AppPreferences> preferencesProvider, Provider<DatabaseHandler> databaseHandlerProvider, Provider<ImageResizer> imageResizerProvider) {
        return new GaleryOutletActivity_MembersInjector(presenterProvider, adapterProvider, preferencesProvider, databaseHandlerProvider, imageResizerProvider);
    }

    @Override
    public void injectMembers(GaleryOutletActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
        instance.adapter = this.adapterProvider.get();
        instance.preferences = this.preferencesProvider.get();
        instance.databaseHandler = this.databaseHandlerProvider.get();
        instance.imageResizer = this.imageResizerProvider.get();
    }
}
