/*
 * Hosts the dashboard's tabbed pager. On view creation it builds a dashboard component, which sets
 * tabAdapter, then attaches that adapter to the ViewPager and links the TabLayout to the pager.
 * Custom tab headers are installed in a posted task, after setupWithViewPager has created one tab
 * per adapter page.
 */
package id.co.sm.smcamera.dashboard2;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.R;

public class DashboardFragment extends Fragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    TabPagerAdapter tabAdapter;

    public static DashboardFragment newInstance() {

        return new DashboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View v = inflater.inflate(R.layout.fragment_dashboard_content, container, false);

        // Injection must run before setAdapter below, because tabAdapter is null until inject sets
        // it; the child fragment manager ties the page fragments to this fragment.
        DashboardComponentImpl.builder().appComponent(
                ((App) getActivity().getApplicationContext()).getAppComponent()
        ).dashboardModule(new DashboardModule(getChildFragmentManager())).build().inject(this);

        viewPager = (ViewPager)v.findViewById(R.id.container);
        viewPager.setAdapter(tabAdapter);
        // Keeps one page on each side of the current one alive, so with two pages both stay
        // created.
        viewPager.setOffscreenPageLimit(1);

        tabLayout = (TabLayout) v.findViewById(R.id.sliding_tabs);

        // Posting defers tab setup to a later pass of the view's message queue instead of running
        // it during onCreateView.
        tabLayout.post(new Runnable() {

            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);

                // Replaces every tab's view with the adapter's header, so the badges show the
                // counts read at the moment this runs.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    tabLayout.getTabAt(i).setCustomView(tabAdapter.createTabView(i));
                }
            }
        });

        return v;
    }
}
