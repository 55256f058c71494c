/*
 * Callbacks that BaseActivity calls with itself as the argument, each one after the matching
 * lifecycle step has finished in the superclass.
 */
package id.co.sm.smcamera.applock;

import android.app.Activity;

/**
 * Receives the lifecycle events of {@link BaseActivity}.
 */
public interface ActivityLockListener {

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onSaveInstanceState(Activity activity);
}
