package id.co.sm.smcamera.outletCRUD;

/**
 * Per-activity injector, built through OutletCRUDComponentImpl.builder().
 */
public interface OutletCRUDComponent {

    /**
     * Injects presenter, database, preferences and adapters into the activity
     */
    void inject(OutletCRUDActivity activity);
}
