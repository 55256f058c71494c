package id.co.sm.smcamera.p2close;

/**
 * Injects the dependencies of the {@link ListFragment}.
 */
public interface ListComponent {

    /**
     * Sets the fragment's presenter and adapter; must run before either is used.
     */
    void inject(ListFragment fragment);
}
