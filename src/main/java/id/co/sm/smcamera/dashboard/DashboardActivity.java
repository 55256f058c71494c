/*
 * Shows one of two home pages in a single activity, picked by the "navigation" extra. The page
 * sets the toolbar title, the fragment placed in the container and the label of the first menu
 * item. Switching pages starts a fresh DashboardActivity with the other value and finishes this
 * one. attachBaseContext applies the saved language before any resources load.
 */
package id.co.sm.smcamera.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.applock.BaseActivity;
import id.co.sm.smcamera.navsetting.SettingActivity;
import id.co.sm.smcamera.util.LocaleHelper;

/**
 * The home screen. The extra "navigation" chooses the page: 1 shows the open programs of the
 * user's district, 2 the open and closed programs to manage. The toolbar menu moves between the
 * two and to the settings.
 */
public class DashboardActivity extends BaseActivity {

    /**
     * Item ids for the two menu entries added in code, matched in onOptionsItemSelected.
     */
    private static final int MENU_OTHER_NAVIGATION = 1;
    private static final int MENU_SETTINGS = 2;

    private int navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Defaults to 1, and any value other than 2 is treated as page 1 everywhere in this class.
        navigation = getIntent().getIntExtra("navigation", 1);
        getSupportActionBar().setTitle(getResources().getString(navigation == 2 ? R.string.title_programs : R.string.title_dashboard));

        // Only on first creation: after a rotation the FragmentManager restores the existing
        // fragment, and replacing it again would reset the page.
        if (savedInstanceState == null) {
            Fragment fragment = navigation == 2
                    ? id.co.sm.smcamera.dashboard2.DashboardFragment.newInstance()
                    : DashboardFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The label names the page that is not showing. On page 2 it reads as the dashboard title.
        menu.add(Menu.NONE, MENU_OTHER_NAVIGATION, Menu.NONE,
                navigation == 2 ? R.string.title_dashboard : R.string.title_programs);
        menu.add(Menu.NONE, MENU_SETTINGS, Menu.NONE, R.string.title_activity_setting);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_OTHER_NAVIGATION:
                Intent intent = new Intent(this, DashboardActivity.class);
                // Flips 1 and 2. finish() keeps the back stack from growing each time the user
                // switches pages.
                intent.putExtra("navigation", navigation == 2 ? 1 : 2);
                ContextCompat.startActivity(this, intent, null);
                finish();
                return true;
            case MENU_SETTINGS:
                ContextCompat.startActivity(this, new Intent(this, SettingActivity.class), null);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The language must be applied before the base context is attached, or the title and menu
        // strings would load in the previous language.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase));
    }
}
