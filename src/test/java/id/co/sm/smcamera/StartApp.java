/*
 * Drives the app from its launcher intent through every screen it starts by itself, printing each
 * screen's class name and saving a PNG of the last one. The first screen's permission request, if
 * any, is answered as granted before any further intent is followed. Each step goes through
 * Screens.next, which idles the main looper four seconds, so work the app posts with a delay gets
 * to run before the next started intent is read.
 */
package id.co.sm.smcamera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, as a user opening it from the launcher: external storage is mounted,
 * the permissions are allowed when asked, each screen reached is printed, and a picture of the
 * last one is saved as target/start.png. Run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.mountStorage();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Screens.follow(launcher);
        System.out.println("Screen: " + activity.getClass().getSimpleName());

        // getLastRequestedPermission is null when the first screen asked for nothing; the grant
        // step is then skipped.
        String[] permissions = shadowOf(activity).getLastRequestedPermission() == null
                ? null : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        if (permissions != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            // Both steps are needed: the grant makes later permission checks pass, and the
            // callback lets the activity go on as after a dialog. The two results match the two
            // permissions granted just before.
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                    permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        }

        // The loop ends when no activity was started within the idle time, or when the started
        // intent has no component for Screens.follow to load as a class.
        for (Intent next = Screens.next(); next != null && next.getComponent() != null; next = Screens.next()) {
            activity = Screens.follow(next);
            System.out.println("Screen: " + activity.getClass().getSimpleName());
        }
        save(activity.getWindow().getDecorView(), new File("target/start.png"));
    }

    /**
     * Lays the view out at 480 x 800 and draws it into a bitmap of the same size; the class's
     * native graphics mode is what puts real pixels in the saved picture.
     */
    static void save(View view, File file) throws Exception {
        Screens.laidOut(view);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // PNG is lossless and ignores the quality of 100; try-with-resources closes the file even
        // if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
