package id.co.sm.smcamera.galeryoutlet;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.Screens;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.database.DatabaseHandler;

import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GaleryOutletActivityTest {

    @Test
    public void takePhotoResizesItIntoTodaysFolderAndCountsIt() throws Exception {
        User user = Screens.loggedInUser();
        DatabaseHandler db = Screens.app().getAppComponent().databaseHandler();
        P2Model program = new P2Model("DISPLAY", "BRAND A", "12345", true, 2, 0, user.getId());
        program.setId(db.insertProgram(program));
        Outlet outlet = new Outlet("TOKO A", "JL MAWAR", 0, true, program.getId());
        outlet.setId(db.insertOutlet(outlet));

        // The camera app, another program, as the package manager would find it.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(Screens.app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        GaleryOutletActivity gallery = Screens.start(GaleryOutletActivity.class, Screens.intent(GaleryOutletActivity.class)
                .putExtra("outletModel", outlet).putExtra("P2Parcelable", program));
        gallery.findViewById(R.id.fab).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

        Intent capture = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("id.co.sm.fileprovider", output.getAuthority());
        try (OutputStream out = gallery.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(3200, 2400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(gallery).receiveResult(capture, Activity.RESULT_OK, null);
        Screens.idle(1);

        String today = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID")).format(new Date());
        File folder = new File(Environment.getExternalStorageDirectory(),
                "SMCamera/GT_01/002_ANDI/12345_DISPLAY_BRAND A/TOKO A_JL MAWAR/" + db.getCurrentWeek() + "/" + today);
        File[] photos = folder.listFiles();
        assertEquals(1, photos.length);
        assertTrue(photos[0].getName().startsWith("IMG_"));
        assertEquals(1600, android.graphics.BitmapFactory.decodeFile(photos[0].getPath()).getWidth());
        assertTrue(db.hasDocumentation(outlet));
        assertEquals(1, ((RecyclerView) gallery.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
