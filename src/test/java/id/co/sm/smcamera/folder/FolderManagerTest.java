/*
 * Tests the folder manager, which builds a tree on external storage: a header folder from the
 * user's channel, territory, district and username, a program folder from number, type and brand,
 * an outlet folder from name and address, and week and date folders for photos. Each call reports
 * through a callback. The Recorder appends one word per callback to results, so the final string
 * shows the order and outcome of every call, with any failure written as fail.
 */
package id.co.sm.smcamera.folder;

import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import id.co.sm.smcamera.Screens;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.database.DatabaseHandler;

import java.io.File;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FolderManagerTest {

    private FolderManager folders;
    private DatabaseHandler db;
    /**
     * Shared by every Recorder in a test, so one string collects the results of all calls.
     */
    private final StringBuilder results = new StringBuilder();
    /**
     * The header path follows loggedInUser: channel GT and territory 01 give GT_01, district 002
     * and username ANDI give 002_ANDI.
     */
    private File header;

    /** Records every result the folder manager reports. */
    private class Recorder implements FolderContract.Callbacks.CreateHeaderCallback, FolderContract.Callbacks.CreateProgramCallback,
            FolderContract.Callbacks.RenameProgramCallback, FolderContract.Callbacks.OutletCallback,
            FolderContract.Callbacks.OutletListCallback, FolderContract.Callbacks.RenameOutletCallback,
            FolderContract.Callbacks.GalleryCallback, FolderContract.Callbacks.DeleteOutletCallback,
            FolderContract.Callbacks.DeleteProgramCallback, FolderContract.Callbacks.DeletePictureCallback {
        public void onHeaderCreated(String m) { results.append("header;"); }
        public void onHeaderCreateFailed(String m) { results.append("fail;"); }
        public void onProgramCreated(String m) { results.append("program;"); }
        public void onProgramCreateFailed(String m) { results.append("fail;"); }
        public void onProgramRenamed(String m) { results.append("renamed;"); }
        public void onProgramRenameFailed(String m) { results.append("fail;"); }
        public void onOutletReady(Outlet o) { results.append("outlet;"); }
        public void onOutletFailed(String r) { results.append("fail;"); }
        public void onOutletsCreated(List<Outlet> o) { results.append("outlets;"); }
        public void onOutletError(String r) { results.append("fail;"); }
        public void onOutletRenamed(String m) { results.append("renamed;"); }
        public void onOutletRenameFailed(String m) { results.append("fail;"); }
        public void onGalleryCreated(String d, String f, String m) { results.append("gallery;"); }
        public void onGalleryError(String r) { results.append("fail;"); }
        public void onOutletDeleted(String m) { results.append("deleted;"); }
        public void onOutletDeleteFailed(String m) { results.append("fail;"); }
        public void onProgramDeleted(String m) { results.append("deleted;"); }
        public void onProgramDeleteFailed(String m) { results.append("fail;"); }
        public void onPictureDeleted(String m) { results.append("deleted;"); }
        public void onPictureDeleteFailed(String m) { results.append("fail;"); }
    }

    @Before
    public void setUp() {
        Screens.loggedInUser();
        folders = Screens.app().getAppComponent().folderManager();
        db = Screens.app().getAppComponent().databaseHandler();
        header = new File(Environment.getExternalStorageDirectory(), "SMCamera/GT_01/002_ANDI");
    }

    @Test
    public void theTreeFollowsProgramsAndOutletsThroughRenamesAndDeletes() {
        Recorder recorder = new Recorder();
        // Neither model is stored in the database in this test; the folder names come from their
        // fields.
        P2Model program = new P2Model("DISPLAY", "BRAND A", "12345", true, 2, 0, 1);
        Outlet outlet = new Outlet("TOKO A", "JL MAWAR", 0, true, 1);

        folders.createHeaderFolder(recorder);
        assertTrue(header.isDirectory());
        folders.createProgramFolder(program, recorder);
        folders.createOutletFolder(program, outlet, recorder);
        // Folder names join fields with underscores: 12345, DISPLAY and BRAND A give
        // 12345_DISPLAY_BRAND A; TOKO A and JL MAWAR give TOKO A_JL MAWAR.
        assertTrue(new File(header, "12345_DISPLAY_BRAND A/TOKO A_JL MAWAR").isDirectory());

        P2Model renamed = new P2Model("POSM", "BRAND B", "54321", true, 2, 0, 1);
        folders.renameProgramFolder(program, renamed, recorder);
        // Renaming moves the old folder, so the old name must no longer exist.
        assertFalse(new File(header, "12345_DISPLAY_BRAND A").exists());
        Outlet moved = new Outlet("TOKO B", "JL MELATI", 0, true, 1);
        // The outlet is renamed under the already renamed program, so its folder is found by the
        // old outlet name beneath the new program folder.
        folders.renameOutletFolder(renamed, outlet, moved, recorder);
        assertTrue(new File(header, "54321_POSM_BRAND B/TOKO B_JL MELATI").isDirectory());

        // The gallery folder nests a week folder and then a date folder under the outlet folder.
        folders.createGalleryFolder(renamed, moved, "2650", "16-12-2026", recorder);
        assertTrue(new File(header, "54321_POSM_BRAND B/TOKO B_JL MELATI/2650/16-12-2026").isDirectory());

        // Deleting removes the whole folder with its contents.
        folders.deleteOutletFolder(renamed, moved, recorder);
        assertFalse(new File(header, "54321_POSM_BRAND B/TOKO B_JL MELATI").exists());
        folders.deleteProgramFolder(renamed, recorder);
        assertFalse(new File(header, "54321_POSM_BRAND B").exists());
        // Each call succeeded once, in call order; a failure anywhere would show as fail in this
        // string.
        assertEquals("header;program;outlet;renamed;renamed;gallery;deleted;deleted;", results.toString());
    }

    @Test
    public void aDocumentedOutletWhoseFolderIsMissingIsMarkedMoved() {
        // This time the program and outlet are stored, since the outlet's stored row is checked
        // afterwards.
        P2Model program = new P2Model("DISPLAY", "BRAND A", "12345", true, 2, 0, 1);
        program.setId(db.insertProgram(program));
        Outlet outlet = new Outlet("TOKO A", "JL MAWAR", 0, true, program.getId());
        outlet.setId(db.insertOutlet(outlet));
        // The outlet has documentation while no folder exists for it on storage.
        db.addDocumentation(outlet);

        // Creating folders for the list both makes the missing folder and clears the editable flag
        // of the documented outlet, in the passed object and in its stored row.
        folders.createOutletFolders(program, Collections.singletonList(outlet), new Recorder());
        assertFalse(outlet.isEditable());
        assertFalse(db.getOutletsByProgram(program).get(0).isEditable());
        assertTrue(new File(header, "12345_DISPLAY_BRAND A/TOKO A_JL MAWAR").isDirectory());
    }

    @Test
    public void removedStorageOrACardThatTakesNoFolderReportsFailure() throws java.io.IOException {
        Recorder recorder = new Recorder();
        // With storage removed, header creation and deleting a picture under the missing header
        // both fail, and no folder appears.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        folders.createHeaderFolder(recorder);
        folders.deletePicture(new File(header, "photo.jpg").getPath(), recorder);
        assertFalse(header.exists());

        Screens.mountStorage();
        // The card path comes from the SECONDARY_STORAGE environment variable; a leftover SMCamera
        // tree from an earlier run is removed so createNewFile below can succeed.
        File card = new File(System.getenv("SECONDARY_STORAGE"));
        Screens.deleteTree(new File(card, "SMCamera"));
        card.mkdirs();
        // A plain file named SMCamera sits where the root folder must go, so no folder can be made
        // there.
        assertTrue(new File(card, "SMCamera").createNewFile());
        // With internal storage switched off the header is created on the card, where the blocking
        // file makes it fail.
        Screens.app().getAppComponent().appPreferences().setInternalStorage(false);
        folders.createHeaderFolder(recorder);
        // The blocking file is removed so later runs start clean.
        new File(card, "SMCamera").delete();
        // Three failures: two from removed storage and one from the card.
        assertEquals("fail;fail;fail;", results.toString());
    }
}
