/*
 * Tests that the move screen carries the app's nested photo tree between storage roots and then
 * hands over to the dashboard. Each test writes a small file deep in a folder tree, or at the top
 * of the old folder, and sets the preferences that pick the source and target. It then taps Yes
 * through moveWithYes, which polls until the background move hides the loading form. Afterwards it
 * checks the bytes at the target, that the source is gone and the moveable flag is cleared.
 * Continue or No must then open the dashboard.
 */
package id.co.sm.smcamera.move;

import android.os.Environment;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.Screens;
import id.co.sm.smcamera.dashboard.DashboardActivity;
import id.co.sm.smcamera.settings.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoveActivityTest {

    /**
     * Relative photo path several folders deep, so a move that only copied top-level files would
     * fail the byte check.
     */
    private static final String PHOTO = "GT_01/002_ANDI/12345_DISPLAY_BRAND A/TOKO A_JL MAWAR/2650/16-12-2026/IMG_1.jpg";
    private AppPreferences preferences;

    @Before
    public void setUp() {
        Screens.loggedInUser();
        preferences = Screens.app().getAppComponent().appPreferences();
    }

    /**
     * Writes the bytes 1, 2, 3 at PHOTO under root; the parent folders are created first because
     * FileOutputStream does not create them.
     */
    private static void photo(File root) throws Exception {
        File file = new File(root, PHOTO);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
    }

    /** Taps Yes and waits while the files move on their own thread, until the loading form goes. */
    private static MoveActivity moveWithYes() throws InterruptedException {
        MoveActivity move = Screens.start(MoveActivity.class, Screens.intent(MoveActivity.class));
        move.findViewById(R.id.yes).performClick();
        // The loading form must be visible straight after the click, which shows the move does not
        // finish on the click itself.
        assertEquals(View.VISIBLE, move.findViewById(R.id.move_loading).getVisibility());
        // Gives the move up to 200 rounds of 25 ms sleep plus four idle passes, about five seconds
        // of sleep. If the form is still visible the loop simply ends and the later assertions
        // fail.
        for (int i = 0; i < 200 && move.findViewById(R.id.move_loading).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            Screens.idle(4);
        }
        return move;
    }

    @Test
    public void yesMovesTheOldPicturesFolderToInternalStorageAndContinueOpensTheDashboard() throws Exception {
        // The old location is the SMCamera folder under the public Pictures directory;
        // setMoveable(true) marks that it still needs moving.
        File old = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SMCamera");
        photo(old);
        preferences.setMoveable(true);
        MoveActivity move = moveWithYes();

        File moved = new File(Environment.getExternalStorageDirectory(), "SMCamera/" + PHOTO);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(moved.toPath()));
        assertFalse(old.exists());
        assertFalse(preferences.getMoveable());
        assertEquals(View.VISIBLE, move.findViewById(R.id.continue_form).getVisibility());

        move.findViewById(R.id.continue_).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTreeGoesToTheCardAndBackToInternalStorage() throws Exception {
        // The card root comes from the SECONDARY_STORAGE environment variable; its SMCamera tree
        // is deleted first so files from an earlier test cannot satisfy the checks.
        File card = new File(System.getenv("SECONDARY_STORAGE"));
        card.mkdirs();
        Screens.deleteTree(new File(card, "SMCamera"));
        // Internal storage set to false makes the card the target, so the tree in external storage
        // moves onto it.
        preferences.setInternalStorage(false);
        photo(new File(Environment.getExternalStorageDirectory(), "SMCamera"));
        moveWithYes();

        assertTrue(new File(card, "SMCamera/" + PHOTO).isFile());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "SMCamera").exists());

        // Switching back to internal storage must move the same tree back and leave no SMCamera
        // folder on the card.
        preferences.setInternalStorage(true);
        moveWithYes();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "SMCamera/" + PHOTO).isFile());
        assertFalse(new File(card, "SMCamera").exists());
    }

    @Test
    public void aPictureAtTheTopOfTheOldFolderGoesIntoANewSMCameraFolder() throws Exception {
        // A single file straight inside the old folder, with no subfolders, must still end up
        // under the new SMCamera folder.
        File old = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SMCamera");
        old.mkdirs();
        Files.write(new File(old, "IMG_0.jpg").toPath(), new byte[]{4});
        preferences.setMoveable(true);
        MoveActivity move = moveWithYes();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "SMCamera/IMG_0.jpg").isFile());
        assertEquals(View.VISIBLE, move.findViewById(R.id.continue_form).getVisibility());
    }

    @Test
    public void noClearsMoveableAndOpensTheDashboard() {
        // No is tapped without any files, so only the cleared flag and the dashboard launch are
        // checked.
        MoveActivity move = Screens.start(MoveActivity.class, Screens.intent(MoveActivity.class));
        move.findViewById(R.id.no).performClick();
        assertFalse(preferences.getMoveable());
        assertEquals(DashboardActivity.class.getName(), shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
