package id.co.sm.smcamera;

import java.lang.reflect.Field;

import id.co.sm.smcamera.applock.AppLockManager;

/**
 * Robolectric runs this in place of App for each test. A device starts each process afresh; here
 * the JVM lives on, so the lock manager of the test before is dropped first and App creates a new
 * one for this application.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            Field instance = AppLockManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
