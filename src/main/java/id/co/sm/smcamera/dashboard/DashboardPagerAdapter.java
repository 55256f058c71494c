package id.co.sm.smcamera.dashboard;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.b.ListFragment;

/**
 * Pager adapter with a single page, the list fragment, plus custom tab views for the titles.
 */
public class DashboardPagerAdapter extends FragmentPagerAdapter {
    private AppPreferences preferences;
    private Context context;

    DashboardPagerAdapter(FragmentManager fragmentManager, AppPreferences preferences, Context context) {
        super(fragmentManager);
        this.preferences = preferences;
        this.context = context;
    }

    /**
     * The badge shows ListFragment's program count and is hidden when the count is zero or less.
     * The count is read only when the view is built, so the badge changes only if the tab view is
     * rebuilt.
     */
    View createTabView(int position) {
        View mView = LayoutInflater.from(context).inflate(R.layout.tab_title_custom, null);

        ((TextView)mView.findViewById(R.id.title)).setText(getPageTitle(position));

        Button notif = (Button) mView.findViewById(R.id.notif);
        int count = ListFragment.getProgramCount();
        if (count > 0) {
            notif.setVisibility(View.VISIBLE);
            notif.setText(String.valueOf(count));
        } else {
            notif.setVisibility(View.GONE);
        }

        return mView;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 returns null. getCount keeps the pager at position 0.
        Fragment f = null;
        switch (position) {
            case 0:
                f = ListFragment.newInstance();
                break;
        }

        return f;
    }

    @Override
    public int getCount() {
        // Must match the positions handled in getItem and getPageTitle.
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        User user = preferences.getUser();
        String title = null;
        switch (position) {
            case 0:
                // Joins the codes with dots, e.g. channel "01", territory "02", district "003" gives
                // "01.02.003".
                title = user.getChannel() + "." + user.getTerritory() + "." + user.getDistrict();
                break;
        }

        return title;
    }
}
