/*
 * Holds the fragment manager for the dashboard pager and builds a TabPagerAdapter from it and the
 * given Context, a new adapter on each createTabAdapter call.
 */
package id.co.sm.smcamera.dashboard2;

import android.content.Context;
import android.support.v4.app.FragmentManager;

public class DashboardModule {

    private FragmentManager fragmentManager;

    public DashboardModule(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    TabPagerAdapter createTabAdapter(Context context){
        return new TabPagerAdapter(fragmentManager, context);
    }
}
