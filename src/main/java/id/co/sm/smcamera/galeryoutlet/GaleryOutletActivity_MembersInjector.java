package id.co.sm.smcamera.galeryoutlet;

import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.ImageResizer;

/**
 * Sets the five injected fields of GaleryOutletActivity. It must run in onCreate before the
 * adapter is attached and before the presenter is used.
 */
public final class GaleryOutletActivity_MembersInjector implements b.a_2<GaleryOutletActivity> {
    private final c.a.a_2<GaleryOutletPresenter> presenterProvider;
    private final c.a.a_2<GaleryOutletAdapter> adapterProvider;
    private final c.a.a_2<AppPreferences> prefsProvider;
    private final c.a.a_2<DatabaseHandler> calendarProvider;
    private final c.a.a_2<ImageResizer> imageProcessorProvider;

    /**
     * The asserts run only when assertions are enabled. Otherwise null providers are stored as
     * given.
     */
    public GaleryOutletActivity_MembersInjector(c.a.a_2<GaleryOutletPresenter> presenterProvider, c.a.a_2<GaleryOutletAdapter> adapterProvider, c.a.a_2<AppPreferences> prefsProvider, c.a.a_2<DatabaseHandler> calendarProvider, c.a.a_2<ImageResizer> imageProcessorProvider) {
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

    public static b.a_2<GaleryOutletActivity> create(c.a.a_2<GaleryOutletPresenter> presenterProvider, c.a.a_2<GaleryOutletAdapter> adapterProvider, c.a.a_2<AppPreferences> prefsProvider, c.a.a_2<DatabaseHandler> calendarProvider, c.a.a_2<ImageResizer> imageProcessorProvider) {
        return new GaleryOutletActivity_MembersInjector(presenterProvider, adapterProvider, prefsProvider, calendarProvider, imageProcessorProvider);
    }

    @Override
    public void a(GaleryOutletActivity instance) {
        // A null activity fails here with a clear message rather than at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.a();
        instance.adapter = this.adapterProvider.a();
        // The field named outletRepository receives AppPreferences, and the field named
        // weekRepository receives DatabaseHandler.
        instance.outletRepository = this.prefsProvider.a();
        instance.weekRepository = this.calendarProvider.a();
        instance.photoUploader = this.imageProcessorProvider.a();
    }
}
