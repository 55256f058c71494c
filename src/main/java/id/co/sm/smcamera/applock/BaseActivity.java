/*
 * Activity base class that forwards its lifecycle and save-state callbacks to one static listener
 * shared by all subclasses. Each forward happens after the superclass call and is skipped while no
 * listener is set.
 */
package id.co.sm.smcamera.applock;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    /**
     * Because the field is static, setting it once applies to every BaseActivity instance,
     * including ones already running, and a later call replaces the earlier listener.
     */
    private static ActivityLockListener listener;

    /**
     * Passing null turns forwarding off for all activities.
     */
    public static void setListener(ActivityLockListener listener) {
        BaseActivity.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener != null) {
            listener.onCreate(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (listener != null) {
            listener.onStart(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null) {
            listener.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listener != null) {
            listener.onPause(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (listener != null) {
            listener.onStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onDestroy(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (listener != null) {
            listener.onSaveInstanceState(this);
        }
    }
}
