/*
 * Tests the database handler directly for the user stored by Screens.loggedInUser. Two helpers
 * insert a program and an outlet and keep the returned ids on the models; the outlet helper also
 * raises the program's achievement, so every outlet made through it counts toward the target. The
 * tests then check listing by status, pending targets, documentation counts and the report rows
 * built from all of these.
 */
package id.co.sm.smcamera.database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.co.sm.smcamera.Screens;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    private DatabaseHandler db;
    private User user;

    @Before
    public void setUp() {
        user = Screens.loggedInUser();
        db = Screens.app().getAppComponent().databaseHandler();
    }

    private P2Model program(String number, boolean open, int target) {
        P2Model program = new P2Model("DISPLAY", "BRAND A", number, open, target, 0, user.getId());
        program.setId(db.insertProgram(program));
        return program;
    }

    /**
     * Every outlet made here increments achievement once, so two outlets meet a target of 2.
     */
    private Outlet outlet(P2Model program, String name) {
        Outlet outlet = new Outlet(name, "JL MAWAR", 0, true, program.getId());
        outlet.setId(db.insertOutlet(outlet));
        db.incrementAchievement(outlet);
        return outlet;
    }

    @Test
    public void programsAreListedByUserAndStatusAndANumberIsTakenOnce() {
        program("12345", true, 2);
        program("22345", false, 2);
        // A program whose number already exists gets 0 back instead of a new id, even with another
        // type and brand.
        assertEquals(0, db.insertProgram(new P2Model("POSM", "BRAND B", "12345", true, 1, 0, user.getId())));

        // The second argument picks the status: 1 for open programs, 0 for closed ones.
        List<P2Model> open = db.getPrograms(user, 1);
        assertEquals(1, open.size());
        assertEquals("12345", open.get(0).getNumber());
        assertEquals("22345", db.getPrograms(user, 0).get(0).getNumber());
    }

    @Test
    public void achievementFollowsTheOutletsAndClosesThePendingTarget() {
        P2Model program = program("12345", true, 2);
        assertTrue(db.hasPendingTarget(program));
        assertFalse(db.hasAchievement(program));
        assertTrue(db.hasNoOutlets(program));

        Outlet first = outlet(program, "TOKO A");
        assertTrue(db.hasAchievement(program));
        assertFalse(db.hasNoOutlets(program));
        Outlet second = outlet(program, "TOKO B");
        // Achievement 2 against target 2 leaves no pending target for the program or for an outlet
        // of it.
        assertFalse(db.hasPendingTarget(program));
        assertFalse(db.hasPendingTargetForOutlet(second));

        // Achievement goes down before the outlet row is deleted; after both the target is pending
        // again and only the first outlet remains.
        db.decrementAchievement(second);
        db.deleteOutlet(second);
        assertTrue(db.hasPendingTarget(program));
        assertEquals(1, db.getOutletsByProgram(program).size());
        assertEquals(first.getId(), db.getOutletsByProgram(program).get(0).getId());
    }

    @Test
    public void documentationIsCountedOncePerDayAndRemovedDownToZero() {
        Outlet outlet = outlet(program("12345", true, 3), "TOKO A");
        assertFalse(db.hasDocumentation(outlet));
        db.addDocumentation(outlet);
        db.addDocumentation(outlet);
        assertTrue(db.hasDocumentation(outlet));
        // hasDocumentation turns false once the outlet is marked not editable, though its
        // documentation is still there to remove below.
        db.setEditable(outlet, false);
        assertFalse(db.hasDocumentation(outlet));

        // removeDocumentation returns 1, then 0, and -1 once there is nothing left to remove.
        assertEquals(1, db.removeDocumentation(outlet));
        assertEquals(0, db.removeDocumentation(outlet));
        assertEquals(-1, db.removeDocumentation(outlet));
    }

    @Test
    public void theReportHasARowPerDocumentationDate() {
        P2Model program = program("12345", true, 3);
        Outlet outlet = outlet(program, "TOKO A");
        db.addDocumentation(outlet);
        // A documentation row for the previous week is inserted by week number and a dd-MM-yyyy
        // date, giving TOKO A two documentation dates.
        db.insertDocumentation(db.getCurrentWeek() - 1, "01-01-2026", outlet.getId());
        outlet(program, "TOKO B");

        List<String[]> report = db.getReport(user);
        // Three rows: two for TOKO A's two dates and one for TOKO B, which appears even with no
        // documentation.
        assertEquals(3, report.size());
        String[] row = report.get(0);
        // Each row has 15 columns; index 1 holds the username, 6 the program number, 9 the status
        // text, 11 the achievement (2 from two outlets) and 12 the outlet name.
        assertEquals(15, row.length);
        assertEquals("1", row[0]);
        assertEquals("ANDI", row[1]);
        assertEquals("12345", row[6]);
        assertEquals("OPEN", row[9]);
        assertEquals("2", row[11]);
        assertEquals("TOKO A", row[12]);
    }
}
