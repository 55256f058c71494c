package id.co.sm.smcamera.galeryoutlet;

import dagger.MembersInjector;
import javax.inject.Provider;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.ImageResizer;

/**
 * Sets the five injected fields of GaleryOutletActivity. It must run in onCreate before the
 * adapter is attached and before the presenter is used.
 */
public final class GaleryOutletActivity_MembersInjector implements MembersInjector<GaleryOutletActivity> {
    private final Provider<GaleryOutletPresenter> presenterProvider;
    private final Provider<GaleryOutletAdapter> adapterProvider;
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<DatabaseHandler> calendarProvider;
    private final Provider<ImageResizer> imageProcessorProvider;

    /**
     * The asserts run only when assertions are enabled. Otherwise null providers are stored as
     * given.
     */
    public GaleryOutletActivity_MembersInjector(Provider<GaleryOutletPresenter> presenterProvider, Provider<GaleryOutletAdapter> adapterProvider, Provider<AppPreferences> prefsProvider, Provider<DatabaseHandler> calendarProvider, Provider<ImageResizer> imageProcessorProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
        assert calendarProvider != null;
        this.calendarProvider = calendarProvider;
        assert imageProcessorProvider != null;
        this.imageProcessorProvider = imageProcessorProvider;
    }

    public static MembersInjector<GaleryOutletActivity> create(Provider<GaleryOutletPresenter> presenterProvider, Provider<GaleryOutletAdapter> adapterProvider, Provider<AppPreferences> prefsProvider, Provider<DatabaseHandler> calendarProvider, Provider<ImageResizer> imageProcessorProvider) {
        return new GaleryOutletActivity_MembersInjector(presenterProvider, adapterProvider, prefsProvider, calendarProvider, imageProcessorProvider);
    }

    @Override
    public void injectMembers(GaleryOutletActivity instance) {
        // A null activity fails here with a clear message rather than at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
        instance.adapter = this.adapterProvider.get();
        // The field named outletRepository receives AppPreferences, and the field named
        // weekRepository receives DatabaseHandler.
        instance.outletRepository = this.prefsProvider.get();
        instance.weekRepository = this.calendarProvider.get();
        instance.photoUploader = this.imageProcessorProvider.get();
    }
}
