/*
 * Tests the form that adds, edits, closes and deletes a program, checking its database rows and
 * its folder under the user's header folder. fill sets the number and target and presses a button,
 * and confirm accepts the latest dialog and idles. Together they drive each validation rule:
 * number length, empty target, duplicate open number, closing with no achievement, a target below
 * the achievement, and deleting while outlets remain. Passing cases are checked through
 * DatabaseHandler.getPrograms and through the program folder, named number_type_brand.
 */
package id.co.sm.smcamera.navP2CRUD;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.Screens;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.dashboard.DashboardActivity;
import id.co.sm.smcamera.database.DatabaseHandler;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class P2CRUDActivityTest {

    private User user;
    private DatabaseHandler db;
    private File header;

    @Before
    public void setUp() {
        user = Screens.loggedInUser();
        db = Screens.app().getAppComponent().databaseHandler();
        // Parent folder in which the form creates, renames and deletes each program folder.
        header = new File(Environment.getExternalStorageDirectory(), "SMCamera/GT_01/002_ANDI");
    }

    /**
     * Both fields are set on every call, so each press validates the whole form again.
     */
    private static void fill(P2CRUDActivity form, String number, String target, int button) {
        ((EditText) form.findViewById(R.id.p2_number)).setText(number);
        ((EditText) form.findViewById(R.id.target)).setText(target);
        form.findViewById(button).performClick();
    }

    /**
     * Presses the positive button of the newest dialog, then idles one pass so work posted by that
     * click runs before the assertions.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle(1);
    }

    /**
     * Opens the form in update mode with the given program as a parcel; its values are the ones
     * the form edits.
     */
    private P2CRUDActivity edit(P2Model program) {
        return Screens.start(P2CRUDActivity.class, Screens.intent(P2CRUDActivity.class)
                .putExtra("isUpdate", true).putExtra("P2Parcelable", program));
    }

    @Test
    public void addChecksTheFormAndStoresAnOpenProgramWithItsFolder() {
        P2CRUDActivity form = Screens.start(P2CRUDActivity.class, Screens.intent(P2CRUDActivity.class));
        fill(form, "1234", "4", R.id.save);
        assertEquals(form.getString(R.string.character_p2_number_error), ((EditText) form.findViewById(R.id.p2_number)).getError().toString());
        fill(form, "12345", "", R.id.save);
        assertEquals(form.getString(R.string.target_error), ((EditText) form.findViewById(R.id.target)).getError().toString());
        // getPrograms with 1 is used here for open programs and with 0 at the end for closed ones;
        // the failed saves must have stored nothing.
        assertTrue(db.getPrograms(user, 1).isEmpty());

        ((Spinner) form.findViewById(R.id.brand)).setSelection(1);
        // Brand spinner index 1 must store "BRAND B", which also names the new folder.
        fill(form, "12345", "5", R.id.save);
        List<P2Model> open = db.getPrograms(user, 1);
        assertEquals(1, open.size());
        assertEquals("BRAND B", open.get(0).getBrand());
        assertTrue(new File(header, "12345_DISPLAY_BRAND B").isDirectory());
        // The dashboard launch is asserted only after five idle passes, and it must carry
        // navigation 2.
        Screens.idle(5);
        Intent dashboard = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals(2, dashboard.getIntExtra("navigation", 0));

        P2CRUDActivity again = Screens.start(P2CRUDActivity.class, Screens.intent(P2CRUDActivity.class));
        // Saving the same number as an open program again is refused with the any_no_p2 snackbar.
        fill(again, "12345", "3", R.id.save);
        assertEquals(again.getString(R.string.any_no_p2), Screens.snackbar(again));
    }

    @Test
    public void editAppliesTheCloseAndTargetRulesAndRenamesTheFolder() {
        P2Model program = new P2Model("DISPLAY", "BRAND A", "12345", true, 3, 0, user.getId());
        // The id returned by insertProgram is set on the model, so the parcel passed to edit
        // points at the stored row.
        program.setId(db.insertProgram(program));
        new File(header, "12345_DISPLAY_BRAND A").mkdirs();

        P2CRUDActivity form = edit(program);
        ((Spinner) form.findViewById(R.id.status)).setSelection(0);
        // Status index 0 is used as close; with no outlets and achievement 0 the confirmed update
        // is refused with cant_close.
        fill(form, "12345", "3", R.id.update);
        confirm();
        assertEquals(form.getString(R.string.cant_close), Screens.snackbar(form));
        ((Spinner) form.findViewById(R.id.status)).setSelection(1);
        // Status index 1 keeps the program open, so only the empty-target error is expected.
        fill(form, "12345", "", R.id.update);
        assertEquals(form.getString(R.string.target_error), ((EditText) form.findViewById(R.id.target)).getError().toString());

        Outlet outlet = new Outlet("TOKO A", "JL MAWAR", 0, true, program.getId());
        db.insertOutlet(outlet);
        outlet.setP2Id(program.getId());
        // Two increments raise the stored achievement to 2, and setAchievement(2) makes the parcel
        // match before the form is reopened.
        db.incrementAchievement(outlet);
        db.incrementAchievement(outlet);
        program.setAchievement(2);
        form = edit(program);
        // Target 1 is below achievement 2, so smaller_target_error is shown.
        fill(form, "12345", "1", R.id.update);
        assertEquals(form.getString(R.string.smaller_target_error), ((EditText) form.findViewById(R.id.target)).getError().toString());

        // Changing the number from 12345 to 54321 with target 4 must update the row and rename the
        // folder, leaving no folder under the old name.
        fill(form, "54321", "4", R.id.update);
        assertEquals("54321", db.getPrograms(user, 1).get(0).getNumber());
        assertTrue(new File(header, "54321_DISPLAY_BRAND A").isDirectory());
        assertFalse(new File(header, "12345_DISPLAY_BRAND A").exists());

        // The program is reloaded from the database so the next edit carries the new number.
        P2Model renamed = db.getPrograms(user, 1).get(0);
        form = edit(renamed);
        ((Spinner) form.findViewById(R.id.status)).setSelection(0);
        // Closing is now accepted: after confirming, the program is counted in the closed list
        // (argument 0).
        fill(form, "54321", "4", R.id.update);
        confirm();
        assertEquals(1, db.getPrograms(user, 0).size());
    }

    @Test
    public void deleteRefusesAProgramWithOutletsAndOtherwiseRemovesItAndItsFolder() {
        P2Model program = new P2Model("DISPLAY", "BRAND A", "12345", true, 3, 0, user.getId());
        program.setId(db.insertProgram(program));
        new File(header, "12345_DISPLAY_BRAND A").mkdirs();
        Outlet outlet = new Outlet("TOKO A", "JL MAWAR", 0, true, program.getId());
        // The stored outlet is what makes the first delete fail with delete_p2_error.
        outlet.setId(db.insertOutlet(outlet));

        P2CRUDActivity form = edit(program);
        form.findViewById(R.id.delete).performClick();
        confirm();
        assertEquals(form.getString(R.string.delete_p2_error), Screens.snackbar(form));

        // Once the outlet is gone the same delete succeeds, removing both the row and the folder.
        db.deleteOutlet(outlet);
        form = edit(program);
        form.findViewById(R.id.delete).performClick();
        confirm();
        assertTrue(db.getPrograms(user, 1).isEmpty());
        assertFalse(new File(header, "12345_DISPLAY_BRAND A").exists());
    }
}
