/*
 * Supplies the dashboard's two pages and their tab headers, with counts taken from static getters
 * on the two list fragments. getItem creates a new fragment for position 0 or 1, and
 * FragmentPagerAdapter decides when to call it. createTabView inflates a header per position,
 * which DashboardFragment sets as a tab's custom view.
 */
package id.co.sm.smcamera.dashboard2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import id.co.sm.smcamera.R;

/**
 * Two-tab pager: position 0 is the open list and position 1 is the close list. getItem, getCount and
 * getPageTitle must all keep that order.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only to get a LayoutInflater for the tab headers.
     */
    Context context;

    public TabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * Builds a custom tab header with the title from getPageTitle(position) and a count badge.
     */
    public View createTabView(int position) {

        // Inflated with a null parent, so the root layout params from the XML are ignored.
        View v = LayoutInflater.from(this.context).inflate(R.layout.tab_title_custom, null);

        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(getPageTitle(position));
        Button notif = (Button) v.findViewById(R.id.notif);

        int totalAdapterItem;
        // Positions other than 0 and 1 get a count of zero, which hides the badge.
        switch (position){
            case 0 :
                totalAdapterItem = id.co.sm.smcamera.openlist.OpenListFragment.getItemCount();
                break;
            case 1 :
                totalAdapterItem = id.co.sm.smcamera.p2close.ListFragment.getItemCount();
                break;
            default:
                totalAdapterItem = 0;
        }
        // Example: a count of 3 shows the badge with the text "3", while 0 sets it to GONE so it
        // takes no space.
        if(totalAdapterItem > 0) {
            notif.setVisibility(View.VISIBLE);
            notif.setText(String.valueOf(totalAdapterItem));
        }
        else {
            notif.setVisibility(View.GONE);
        }

        return v;

    }

    @Override
    public Fragment getItem(int i) {
        // Any position other than 0 or 1 returns null.
        Fragment mFragment = null;
        switch (i) {
            case 0:
                mFragment = id.co.sm.smcamera.openlist.OpenListFragment.newInstance();
                break;

            case 1:
                mFragment = id.co.sm.smcamera.p2close.ListFragment.newInstance();
                break;
        }
        return mFragment;
    }

    @Override
    public int getCount() {
        // Must match the two cases handled in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Titles are fixed strings; any other position gives a null title.
        String titleTemp = null;
        switch (position) {
            case 0:
                titleTemp = "Open";
                break;
            case 1:
                titleTemp = "Close";
                break;
        }
        return titleTemp;
    }
}
