/*
 * Exercises the dashboard against three stored programs of the logged-in user, two open and one
 * closed. Each test opens the dashboard with a navigation extra, idles one second, lays the list
 * out at 480 x 800 so its rows bind, then reads rows, clicks them and checks the next intent the
 * app started through the shadow application. Navigation 1 shows one district tab of open
 * programs; navigation 2 shows an open and a close tab.
 */
package id.co.sm.smcamera.dashboard;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.Screens;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.navP2CRUD.P2CRUDActivity;
import id.co.sm.smcamera.navsetting.SettingActivity;
import id.co.sm.smcamera.outletCRUD.OutletCRUDActivity;
import id.co.sm.smcamera.outletList.OutletListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private User user;
    private DatabaseHandler db;

    @Before
    public void setUp() {
        user = Screens.loggedInUser();
        db = Screens.app().getAppComponent().databaseHandler();
        // Rows later show these programs as achievement over target: 0/2 for 12345 and 1/1 for
        // 22222; SAMPLING is not open and stays off the open list.
        db.insertProgram(new P2Model("DISPLAY", "BRAND A", "12345", true, 2, 0, user.getId()));
        db.insertProgram(new P2Model("POSM", "BRAND B", "22222", true, 1, 1, user.getId()));
        db.insertProgram(new P2Model("SAMPLING", "BRAND C", "33333", false, 1, 1, user.getId()));
    }

    /**
     * Idling one second after setup lets posted work finish before the test reads views.
     */
    private static DashboardActivity open(int navigation) {
        DashboardActivity dashboard = Screens.start(DashboardActivity.class,
                Screens.intent(DashboardActivity.class).putExtra("navigation", navigation));
        Screens.idle(1);
        return dashboard;
    }

    private static RecyclerView list(View page) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        Screens.laidOut(list);
        return list;
    }

    /**
     * getChildAt counts attached row views only; it matches adapter positions here because the
     * 800-pixel list shows every row from the top.
     */
    private static String row(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        return ((TextView) row.findViewById(R.id.no_p2)).getText() + " | "
                + ((TextView) row.findViewById(R.id.program_p2)).getText() + " | "
                + ((TextView) row.findViewById(R.id.progress)).getText();
    }

    /**
     * Consumes the next started intent; it throws NullPointerException when nothing was started,
     * so a missing screen fails the test.
     */
    private static String started() {
        Intent intent = shadowOf(Screens.app()).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    /**
     * Sets the search text without submitting it, so the list must filter on the typed text alone.
     */
    private static void search(DashboardActivity dashboard, String query) {
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.search_store).getActionView()).setQuery(query, false);
        Screens.idle(1);
    }

    @Test
    public void navigationOneListsTheOpenProgramsOfTheDistrict() {
        DashboardActivity dashboard = open(1);
        TabLayout tabs = dashboard.findViewById(R.id.sliding_tabs);
        assertEquals(1, tabs.getTabCount());
        // The tab title joins the user's channel, territory and district with dots: GT, 01 and 002
        // give GT.01.002.
        assertEquals("GT.01.002", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.title)).getText().toString());

        RecyclerView list = list(dashboard.findViewById(R.id.container));
        assertEquals(2, list.getAdapter().getItemCount());
        // 22222 is listed first although it was inserted second.
        assertEquals("22222 | POSM - BRAND B | 1/1", row(list, 0));
        assertEquals("12345 | DISPLAY - BRAND A | 0/2", row(list, 1));

        // The 0/2 program still has a pending target, so its camera button opens the outlet form;
        // the full 1/1 program shows the add_outlet_error snackbar instead.
        list.getChildAt(1).findViewById(R.id.camera_button).performClick();
        Screens.idle(1);
        assertEquals(OutletCRUDActivity.class.getName(), started());
        list.getChildAt(0).findViewById(R.id.camera_button).performClick();
        assertEquals(dashboard.getString(R.string.add_outlet_error), Screens.snackbar(dashboard));
        // A click on the row itself, not its camera button, opens the outlet list.
        list.getChildAt(1).performClick();
        assertEquals(OutletListActivity.class.getName(), started());

        search(dashboard, "brand a");
        // The view found again is the same RecyclerView held in list, so laying it out binds the
        // filtered rows; lower-case "brand a" still matches BRAND A.
        list(dashboard.findViewById(R.id.container));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("12345 | DISPLAY - BRAND A | 0/2", row(list, 0));
        list.getChildAt(0).performClick();
        Intent outlets = shadowOf(Screens.app()).getNextStartedActivity();
        // The program reaches the outlet list as a parcelable extra under P2Parcelable.
        assertEquals("12345", ((P2Model) outlets.getParcelableExtra("P2Parcelable")).getNumber());

        // Menu item 2 opens settings; in the next test item 1 restarts the dashboard with
        // navigation 1.
        shadowOf(dashboard).clickMenuItem(2);
        assertEquals(SettingActivity.class.getName(), started());
    }

    @Test
    public void navigationTwoShowsTheOpenAndCloseTabs() {
        DashboardActivity dashboard = open(2);
        TabLayout tabs = dashboard.findViewById(R.id.sliding_tabs);
        assertEquals(2, tabs.getTabCount());
        // The open tab's badge counts the two open programs.
        assertEquals("2", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.notif)).getText().toString());

        RecyclerView open = list(dashboard.findViewById(R.id.container));
        assertEquals(2, open.getAdapter().getItemCount());
        // On this page a row click opens the program editor with isUpdate true instead of the
        // outlet list, carrying the first row's program, 22222.
        open.getChildAt(0).performClick();
        Intent edit = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(P2CRUDActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isUpdate", false));
        assertEquals("22222", ((P2Model) edit.getParcelableExtra("P2Parcelable")).getNumber());

        shadowOf(dashboard).clickMenuItem(1);
        Intent other = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(1, other.getIntExtra("navigation", 0));
    }
}
