package id.co.sm.smcamera.applock;

import android.app.Application;

/**
 * Process-wide singleton that owns the single lock strategy.
 */
public class AppLockManager {

    private static volatile AppLockManager instance;

    private AppLockStrategy strategy;

    public static AppLockManager getInstance() {
        // The lock is taken on every call, so at most one instance is ever created across threads.
        synchronized (AppLockManager.class) {
            if (instance == null) {
                instance = new AppLockManager();
            }
        }
        return instance;
    }

    /**
     * Start to manage your app locker
     *
     * You should call this function when your application is launched. Call this
     * function in Application class works fine.
     *
     * @param application Application
     */
    public void start(Application application) {
        // The strategy is created once. Later calls keep it but still reset the session.
        if (strategy == null) {
            strategy = new DefaultAppLockStrategy(application);
        }
        strategy.resetSession();
    }

    /**
     * If your application is locked or not.
     * @return true if your app is locked  false otherwise
     */
    public boolean isLocked() {
        // Before start() has run, the app is reported as locked.
        if (strategy == null) {
            return true;
        }
        return strategy.isLocked();
    }

    /**
     * Get manager's lock system.
     * @return current manager's strategy.
     */
    public AppLockStrategy getStrategy() {
        // Returns null until start() has run.
        return strategy;
    }

}
