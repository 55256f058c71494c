package id.co.sm.smcamera.applock;

import java.util.HashSet;

/**
 * Subclasses decide lock state and unlocking. This base class only stores the timeout and the
 * exempt packages.
 */
public abstract class AppLockStrategy {

    /**
     * Package names exempt from locking, maintained by subclasses.
     */
    protected HashSet<String> unlockedPackages = new HashSet<>();

    /**
     * Stays 0 until setLockTimeout is called. App sets it from preferences at launch.
     */
    protected long lockTimeout = 0;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    AppLockStrategy() {
    }

    public void setLockTimeout(long lockTimeout) {
        this.lockTimeout = lockTimeout;
    }

    /**
     * Call when you think current app session is the brand new(We can call it a new login).
     */
    public abstract void resetSession();

    /**
     * If your application is locked or not.
     * @return true if your app is locked  false otherwise
     */
    public abstract boolean isLocked();

    /**
     * Unlock the app.
     * @return true if unlock the app successfully, false otherwise.
     */
    public abstract boolean unlock(String password);

    /**
     * Stores the password, already encrypted; null removes it.
     */
    public abstract void setPassword(String password);

    /**
     * Check a password against the stored one.
     * @return true if it matches.
     */
    public abstract boolean checkPassword(String password);

    /**
     * Check a package has been/can be exempted from this lock system.
     * @param packageName the package name of an application.
     * @return true if current package is exempted.
     */
    public abstract boolean isUnlocked(String packageName);
}
