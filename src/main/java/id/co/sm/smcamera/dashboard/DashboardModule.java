/*
 * Holds the fragment manager that the dashboard's pager adapter needs and combines it with
 * preferences and a context to build the adapter.
 */
package id.co.sm.smcamera.dashboard;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import id.co.sm.smcamera.settings.AppPreferences;

public class DashboardModule {
    private FragmentManager fragmentManager;

    public DashboardModule(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * Builds a new adapter on every call, so any caching is up to the caller.
     */
    DashboardPagerAdapter createAdapter(AppPreferences preferences, Context context) {
        return new DashboardPagerAdapter(fragmentManager, preferences, context);
    }
}
