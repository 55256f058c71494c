/*
 * Tests the outlet form and the outlet list of one program. Outlets are stored by program and
 * counted in the program's achievement, and each has a name_address folder inside the program
 * folder. The form tests cover name checks, upper-casing, duplicates, the program's outlet limit,
 * updates with no change, renaming and deleting. Deleting is blocked while documentation exists.
 * The list tests cover row contents, the move mark, opening the gallery and the limit on the add
 * button. They also check that a reload shows the warning label for read-only storage or empty
 * results, and applies the search query again.
 */
package id.co.sm.smcamera.outletList;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.Screens;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.galeryoutlet.GaleryOutletActivity;
import id.co.sm.smcamera.outletCRUD.OutletCRUDActivity;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OutletScreensTest {

    private User user;
    private DatabaseHandler db;
    private P2Model program;
    private File programFolder;

    @Before
    public void setUp() {
        user = Screens.loggedInUser();
        db = Screens.app().getAppComponent().databaseHandler();
        // The program has 2 as its fifth argument and 0 achievement; the add test is refused at
        // the third outlet.
        program = new P2Model("DISPLAY", "BRAND A", "12345", true, 2, 0, user.getId());
        program.setId(db.insertProgram(program));
        // The folder where the screens create, rename and delete each outlet folder.
        programFolder = new File(Environment.getExternalStorageDirectory(), "SMCamera/GT_01/002_ANDI/12345_DISPLAY_BRAND A");
    }

    /**
     * setClass points whatever extras are passed at the outlet form, and the program is always
     * added as a parcel.
     */
    private OutletCRUDActivity form(Intent extras) {
        return Screens.start(OutletCRUDActivity.class, extras.setClass(Screens.app(), OutletCRUDActivity.class)
                .putExtra("P2Parcelable", program));
    }

    /**
     * Both fields are set on every call, so each press validates the whole form.
     */
    private static void fill(OutletCRUDActivity form, String name, String address, int button) {
        ((EditText) form.findViewById(R.id.outlet_name)).setText(name);
        ((EditText) form.findViewById(R.id.outlet_address)).setText(address);
        form.findViewById(button).performClick();
    }

    /**
     * Class name of the next started activity; each call consumes one launch from the queue.
     */
    private static String started() {
        return shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName();
    }

    private static RecyclerView list(OutletListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Lays out the list so getChildAt returns the rows.
        Screens.laidOut(list);
        return list;
    }

    @Test
    public void addChecksTheFormAndTheTargetThenStoresTheOutletWithItsFolder() {
        OutletCRUDActivity form = form(new Intent());
        // An empty name gives the outlet_name_error on the name field.
        fill(form, "", "JL MAWAR", R.id.save);
        assertEquals(form.getString(R.string.outlet_name_error), ((EditText) form.findViewById(R.id.outlet_name)).getError().toString());
        // Lower-case input must be stored upper-case, raise the achievement to 1, create the TOKO
        // A_JL MAWAR folder and open the gallery.
        fill(form, "toko a", "jl mawar", R.id.save);

        List<Outlet> outlets = db.getOutletsByProgram(program);
        assertEquals("TOKO A", outlets.get(0).getName());
        assertEquals(1, db.getPrograms(user, 1).get(0).getAchievement());
        assertTrue(new File(programFolder, "TOKO A_JL MAWAR").isDirectory());
        assertEquals(GaleryOutletActivity.class.getName(), started());

        form = form(new Intent());
        // The same name and address again is refused with add_same_outlet_error; the second outlet
        // is then saved from the same form.
        fill(form, "TOKO A", "JL MAWAR", R.id.save);
        assertEquals(form.getString(R.string.add_same_outlet_error), Screens.snackbar(form));
        fill(form, "TOKO B", "JL MELATI", R.id.save);
        form = form(new Intent());
        // With two outlets stored a third is refused with add_outlet_error.
        fill(form, "TOKO C", "JL KENANGA", R.id.save);
        assertEquals(form.getString(R.string.add_outlet_error), Screens.snackbar(form));
    }

    @Test
    public void updateAndDeleteFollowTheirRules() {
        Outlet outlet = new Outlet("TOKO A", "JL MAWAR", 0, true, program.getId());
        outlet.setId(db.insertOutlet(outlet));
        // One increment gives the program achievement 1 for this outlet, and the folder is made by
        // hand because insertOutlet alone is not relied on for it.
        db.incrementAchievement(outlet);
        new File(programFolder, "TOKO A_JL MAWAR").mkdirs();

        OutletCRUDActivity form = form(new Intent().putExtra("isUpdate", true).putExtra("outletModel", outlet));
        // Saving unchanged values is refused with no_change_outlet_error; changing only the name
        // renames the folder and returns to the list.
        fill(form, "TOKO A", "JL MAWAR", R.id.update);
        assertEquals(form.getString(R.string.no_change_outlet_error), Screens.snackbar(form));
        fill(form, "TOKO B", "JL MAWAR", R.id.update);
        assertTrue(new File(programFolder, "TOKO B_JL MAWAR").isDirectory());
        assertEquals(OutletListActivity.class.getName(), started());

        // Reloaded from the database so the next form carries the new name.
        Outlet renamed = db.getOutletsByProgram(program).get(0);
        // Documentation on the outlet must block deleting with delete_outlet_error.
        db.addDocumentation(renamed);
        form = form(new Intent().putExtra("isUpdate", true).putExtra("outletModel", renamed));
        form.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle(1);
        assertEquals(form.getString(R.string.delete_outlet_error), Screens.snackbar(form));

        // With the documentation removed, delete must remove the row, bring the achievement back
        // to 0 and delete the folder.
        db.removeDocumentation(renamed);
        form = form(new Intent().putExtra("isUpdate", true).putExtra("outletModel", renamed));
        form.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle(1);
        assertTrue(db.getOutletsByProgram(program).isEmpty());
        assertEquals(0, db.getPrograms(user, 1).get(0).getAchievement());
        assertFalse(new File(programFolder, "TOKO B_JL MAWAR").exists());
    }

    @Test
    public void theListShowsTheOutletsMarksAMovedOneAndOpensTheGallery() {
        // Stored lower-case with documentation; the list must show it upper-cased in the first row
        // with the folder-move button visible.
        Outlet moved = new Outlet("toko a", "jl mawar", 0, true, program.getId());
        moved.setId(db.insertOutlet(moved));
        db.addDocumentation(moved);
        Outlet kept = new Outlet("TOKO B", "JL MELATI", 0, true, program.getId());
        kept.setId(db.insertOutlet(kept));
        // Two increments on the second outlet; its row shows the edit button.
        db.incrementAchievement(kept);
        db.incrementAchievement(kept);

        OutletListActivity screen = Screens.start(OutletListActivity.class,
                Screens.intent(OutletListActivity.class).putExtra("P2Parcelable", program));
        RecyclerView list = list(screen);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("TOKO A", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.folder_move_button).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.edit_button).getVisibility());
        // The test never creates this folder, so opening the list must create it for the listed
        // outlet.
        assertTrue(new File(programFolder, "TOKO B_JL MELATI").isDirectory());

        // With two outlets stored the add button is refused with the same add_outlet_error as the
        // form.
        screen.findViewById(R.id.fab).performClick();
        assertEquals(screen.getString(R.string.add_outlet_error), Screens.snackbar(screen));

        // Tapping a row opens the gallery with that row's outlet as the outletModel parcel.
        list.getChildAt(1).performClick();
        Intent gallery = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(GaleryOutletActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("TOKO B", ((Outlet) gallery.getParcelableExtra("outletModel")).getName());
    }

    @Test
    public void aReloadShowsAFolderFailureOrHidesTheWarningAndIsSearchedAfresh() {
        // The controller is kept so pause and resume can reload the list later.
        ActivityController<OutletListActivity> controller = Robolectric.buildActivity(OutletListActivity.class,
                Screens.intent(OutletListActivity.class).putExtra("P2Parcelable", program)).setup();
        OutletListActivity screen = controller.get();
        TextView warning = screen.findViewById(R.id.warning_label);
        // With no outlets stored the warning label shows no_list_outlet.
        assertEquals(screen.getString(R.string.no_list_outlet), warning.getText().toString());
        SearchView search = (SearchView) ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_store).getActionView();
        // A query is set before the reload, so the later search must run on the reloaded data.
        search.setQuery("toko", false);
        Screens.idle(1);

        db.insertOutlet(new Outlet("TOKO A", "JL MAWAR", 0, true, program.getId()));
        // With storage read-only, the reload must show the folder failure in the warning label,
        // and the newest dialog must not be left showing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        controller.pause().resume();
        assertEquals("Can't created folder outlet because readonly", warning.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With storage mounted again the reload hides the warning, and the new query "toko a" must
        // match the one stored outlet.
        Screens.mountStorage();
        controller.pause().resume();
        assertEquals(View.GONE, warning.getVisibility());
        search.setQuery("toko a", false);
        Screens.idle(1);
        assertEquals(1, list(screen).getAdapter().getItemCount());
    }
}
