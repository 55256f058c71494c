/*
 * Drives the outlet gallery for a stored program and outlet whose folder lies under the header,
 * program and outlet folders on external storage, with photos in week and date subfolders. Photos
 * arrive through the add-photo dialog, either from a camera activity registered with the package
 * manager or picked through a provider registered under the media store authority; the test writes
 * the image, feeds the activity result back, idles, then checks today's folder and the
 * documentation count. Other tests lay earlier weeks out on disk to drive the week and date
 * spinners, and delete a photo from the full-screen viewer.
 */
package id.co.sm.smcamera.galeryoutlet;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.Screens;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.galeryoutletfullscreen.FullScreenActivity;
import id.co.sm.smcamera.outletList.OutletListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GaleryOutletActivityTest {

    /**
     * Date folders are named dd-MM-yyyy, the form the gallery's own date folders take.
     */
    private static final SimpleDateFormat FOLDER_DATE = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));

    private User user;
    private DatabaseHandler db;
    private P2Model program;
    private Outlet outlet;
    private File outletFolder;

    @Before
    public void storeAProgramWithAnOutlet() {
        user = Screens.loggedInUser();
        db = Screens.app().getAppComponent().databaseHandler();
        program = new P2Model("DISPLAY", "BRAND A", "12345", true, 2, 0, user.getId());
        program.setId(db.insertProgram(program));
        outlet = new Outlet("TOKO A", "JL MAWAR", 0, true, program.getId());
        outlet.setId(db.insertOutlet(outlet));
        // The outlet folder follows the naming that FolderManagerTest checks for header, program
        // and outlet.
        outletFolder = new File(Environment.getExternalStorageDirectory(), "SMCamera/GT_01/002_ANDI/12345_DISPLAY_BRAND A/TOKO A_JL MAWAR");
    }

    /**
     * The outlet and the program go in as parcelable extras; setup runs the activity through
     * create, start and resume.
     */
    private ActivityController<GaleryOutletActivity> galleryController() {
        return Robolectric.buildActivity(GaleryOutletActivity.class, Screens.intent(GaleryOutletActivity.class)
                .putExtra("outletModel", outlet).putExtra("P2Parcelable", program)).setup();
    }

    private GaleryOutletActivity openGallery() {
        return galleryController().get();
    }

    /**
     * Opens the add-photo dialog from the floating button, clicks item 0 for the camera or 1 for
     * the gallery, and returns the intent the activity started for a result.
     */
    private Intent chooseFromAddPhoto(GaleryOutletActivity gallery, int item) {
        gallery.findViewById(R.id.fab).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, 0);
        return shadowOf(gallery).getNextStartedActivityForResult().intent;
    }

    private static void jpeg(OutputStream out, int width) throws Exception {
        try (OutputStream closing = out) {
            // Height is three quarters of the width, so 3200 gives a 3200 x 2400 JPEG; the stream
            // is closed here, including one opened through the content resolver.
            Bitmap.createBitmap(width, width * 3 / 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, closing);
        }
    }

    private static File photo(File file, int width) throws Exception {
        file.getParentFile().mkdirs();
        jpeg(new FileOutputStream(file), width);
        return file;
    }

    /**
     * Today's folder is the current week number over today's dd-MM-yyyy date; listFiles returns
     * null if it is missing, which makes the callers fail.
     */
    private File[] todaysPhotos() {
        return new File(outletFolder, db.getCurrentWeek() + "/" + FOLDER_DATE.format(new Date())).listFiles();
    }

    @Test
    public void takePhotoResizesItIntoTodaysFolderAndCountsIt() throws Exception {
        // The camera app, another program, as the package manager would find it.
        ResolveInfo camera = new ResolveInfo();
        // The package manager is given an activity for ACTION_IMAGE_CAPTURE so the gallery finds a
        // camera to send the intent to.
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(Screens.app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        GaleryOutletActivity gallery = openGallery();
        Intent capture = chooseFromAddPhoto(gallery, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture output goes through the id.co.sm.fileprovider authority; the test writes the
        // camera's picture straight to that URI.
        assertEquals("id.co.sm.fileprovider", output.getAuthority());
        jpeg(gallery.getContentResolver().openOutputStream(output), 3200);
        // No data intent comes back, as with a camera that wrote its picture to EXTRA_OUTPUT.
        shadowOf(gallery).receiveResult(capture, Activity.RESULT_OK, null);
        Screens.idle(1);

        File[] photos = todaysPhotos();
        assertEquals(1, photos.length);
        assertTrue(photos[0].getName().startsWith("IMG_"));
        // The 3200-wide picture is stored 1600 wide; the picked 2400-wide one in the next test
        // also ends at 1600.
        assertEquals(1600, BitmapFactory.decodeFile(photos[0].getPath()).getWidth());
        assertTrue(db.hasDocumentation(outlet));
        assertEquals(1, ((RecyclerView) gallery.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // With photos from today only, the week and date bar stays hidden.
        assertEquals(View.GONE, gallery.findViewById(R.id.weekdate).getVisibility());

        // A cancelled camera result shows the cancelled snackbar.
        shadowOf(gallery).receiveResult(chooseFromAddPhoto(gallery, 0), Activity.RESULT_CANCELED, null);
        assertEquals(gallery.getString(R.string.cancelled), Screens.snackbar(gallery));
    }

    /** The media store, another program: it names the file behind a picked image's URI. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Answers any query with one row: the path of the file in the public DCIM folder named
            // by the URI's last segment. The single value fits a projection of one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            File picked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), uri.getLastPathSegment());
            cursor.addRow(new Object[]{picked.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The write operations report nothing done.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void chooseFromGalleryResizesThePickedPhotoIntoTodaysFolder() throws Exception {
        // Registers MediaStoreStandIn under the media store authority, so the picked content URI
        // resolves to a file path.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        photo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "holiday.jpg"), 2400);

        GaleryOutletActivity gallery = openGallery();
        Intent pick = chooseFromAddPhoto(gallery, 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "holiday.jpg")));
        Screens.idle(1);

        File[] photos = todaysPhotos();
        assertEquals(1, photos.length);
        assertEquals(1600, BitmapFactory.decodeFile(photos[0].getPath()).getWidth());
        assertTrue(db.hasDocumentation(outlet));

        // A result code that is neither OK nor cancelled, here RESULT_FIRST_USER, shows the
        // galery_failed snackbar.
        shadowOf(gallery).receiveResult(chooseFromAddPhoto(gallery, 1), Activity.RESULT_FIRST_USER, null);
        assertEquals(gallery.getString(R.string.galery_failed), Screens.snackbar(gallery));
    }

    @Test
    public void earlierWeeksFillTheSpinnersAndBackReturnsToTheOutlets() throws Exception {
        int week = db.getCurrentWeek();
        // The photo from seven days back goes in folder week - 1, today's in the current week.
        Date lastWeek = new Date(System.currentTimeMillis() - 7 * 24 * 3600 * 1000L);
        File earlier = photo(new File(outletFolder, (week - 1) + "/" + FOLDER_DATE.format(lastWeek) + "/IMG_1.jpg"), 400);
        photo(new File(outletFolder, week + "/" + FOLDER_DATE.format(new Date()) + "/IMG_2.jpg"), 400);
        // Weeks whose folders were opened but never got a photo.
        for (int empty = week - 5; empty < week - 1; empty++) {
            // Weeks week - 5 to week - 2 get a date folder with no photo, four in all.
            new File(outletFolder, empty + "/" + FOLDER_DATE.format(lastWeek)).mkdirs();
        }

        ActivityController<GaleryOutletActivity> controller = galleryController();
        GaleryOutletActivity gallery = controller.get();
        Screens.idle(1);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.weekdate).getVisibility());
        Spinner weeks = gallery.findViewById(R.id.week);
        // Only the two weeks holding photos are offered, and the current week is selected.
        assertEquals(2, weeks.getCount());
        assertEquals(String.valueOf(week), weeks.getSelectedItem());
        // The empty week folders are gone after the gallery opens, as week - 2 shows.
        assertFalse(new File(outletFolder, String.valueOf(week - 2)).exists());

        // Position 0 holds the earlier week; laying out and idling lets the selection load that
        // week's dates and photos.
        weeks.setSelection(0);
        Screens.laidOut(gallery.getWindow().getDecorView());
        Screens.idle(1);
        Spinner dates = gallery.findViewById(R.id.date);
        // The date spinner shows dates as d MMM yy in Indonesian, not as the dd-MM-yyyy folder
        // names.
        assertEquals(new SimpleDateFormat("d MMM yy", new Locale("in", "ID")).format(lastWeek), dates.getSelectedItem());
        // adapter and imagePaths are read straight from the activity, so they must stay visible to
        // this package.
        assertEquals(earlier.getPath(), gallery.adapter.imagePaths.get(0));
        assertEquals(1, gallery.adapter.getItemCount());

        // With the earlier photo gone only today is left, and the bar hides again.
        earlier.delete();
        // Pause and resume make the gallery read its folders again; with only today's photo left
        // the bar hides.
        controller.pause().resume();
        assertEquals(View.GONE, gallery.findViewById(R.id.weekdate).getVisibility());

        // Back starts the outlet list with the same program instead of only finishing.
        gallery.onBackPressed();
        Intent outlets = Screens.next();
        assertEquals(OutletListActivity.class.getName(), outlets.getComponent().getClassName());
        assertEquals(program.getId(), ((P2Model) outlets.getParcelableExtra("P2Parcelable")).getId());
    }

    @Test
    public void deleteInFullScreenRemovesThePhotoAndItsDocumentation() throws Exception {
        int week = db.getCurrentWeek();
        // Last week's photo gets its own documentation row, so one report row survives deleting
        // today's photo.
        String lastWeek = FOLDER_DATE.format(new Date(System.currentTimeMillis() - 7 * 24 * 3600 * 1000L));
        photo(new File(outletFolder, (week - 1) + "/" + lastWeek + "/IMG_1.jpg"), 400);
        db.insertDocumentation(week - 1, lastWeek, outlet.getId());
        File today = photo(new File(outletFolder, week + "/" + FOLDER_DATE.format(new Date()) + "/IMG_2.jpg"), 400);
        // Today's photo is counted with addDocumentation, as a photo added in the gallery would
        // be.
        db.addDocumentation(outlet);

        GaleryOutletActivity gallery = openGallery();
        Screens.idle(1);
        RecyclerView grid = Screens.laidOut((RecyclerView) gallery.findViewById(R.id.recycler_view));
        // The grid shows today's photos, so the first cell opens IMG_2.jpg in the viewer.
        grid.getChildAt(0).performClick();
        Intent viewer = Screens.next();
        FullScreenActivity fullScreen = Screens.follow(viewer);
        // Back from the viewer finishes it and starts the gallery again.
        fullScreen.onBackPressed();
        assertTrue(fullScreen.isFinishing());
        assertEquals(GaleryOutletActivity.class.getName(), Screens.next().getComponent().getClassName());

        // The same viewer intent starts a fresh viewer for the delete.
        fullScreen = Screens.follow(viewer);
        ViewPager pager = Screens.laidOut((ViewPager) fullScreen.findViewById(R.id.pager));
        // Delete asks for confirmation; the positive button of the latest dialog confirms it.
        pager.getChildAt(0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(1);

        assertFalse(today.exists());
        // Only last week's documentation remains in the report, its date in column 14.
        assertEquals(lastWeek, db.getReport(user).get(0)[14]);
        assertEquals(1, db.getReport(user).size());
        assertFalse(db.hasDocumentation(outlet));
        assertTrue(fullScreen.isFinishing());
        // After the delete the viewer finishes and the gallery is started again.
        assertEquals(GaleryOutletActivity.class.getName(), Screens.next().getComponent().getClassName());
    }
}
