/*
 * Shows the dashboard as tabs over a view pager. While inflating its view, the fragment builds its
 * own dashboard component from the application's AppComponent and a module bound to its child
 * fragment manager. It receives the pager adapter, attaches it to the pager, and then waits until
 * the tab layout has been laid out before setting up the tabs.
 */
package id.co.sm.smcamera.dashboard;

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
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Package-private so that DashboardFragment_MembersInjector can assign it. It stays null until
     * inject runs.
     */
    DashboardPagerAdapter pagerAdapter;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vw = inflater.inflate(R.layout.fragment_dashboard_content, container, false);

        DaggerDashboardComponent.DaggerDashboardComponentBuilder builder = DaggerDashboardComponent.builder();
        builder.setAppComponent(((App) getActivity().getApplicationContext()).getAppComponent());
        // A new component is built on every onCreateView, so each new view hierarchy gets its own
        // adapter. Injection must finish before setAdapter below, or pagerAdapter would still be
        // null.
        builder.setDashboardModule(new DashboardModule(getChildFragmentManager())).build().inject(this);

        viewPager = (ViewPager) vw.findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);

        tabLayout = (TabLayout) vw.findViewById(R.id.sliding_tabs);
        tabLayout.removeAllTabs();
        // Runs after the current layout pass. setupWithViewPager rebuilds the tabs from the
        // adapter's page titles, and then each tab's view is replaced by the adapter's custom view
        // for the same position.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);

                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    assert tab != null;
                    tab.setCustomView(pagerAdapter.createTabView(i));
                }
            }
        });

        return vw;
    }
}
