package id.co.sm.smcamera;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import id.co.sm.smcamera.core.model.User;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the app's own objects, a logged-in user, and moving between screens as
 * the app starts them.
 */
public final class Screens {

    private Screens() {
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    public static void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** A logged-in user with a complete profile, stored as the profile screen stores it. */
    public static User loggedInUser() {
        mountStorage();
        User user = new User();
        user.setUsername("ANDI");
        user.setFullname("ANDI WIJAYA");
        user.setChannel("GT");
        user.setTerritory("01");
        user.setDistrict("002");
        user.setId(app().getAppComponent().databaseHandler().insertUser(user));
        app().getAppComponent().appPreferences().saveUser(user);
        app().getAppComponent().appPreferences().setLoggedIn(true);
        return user;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent intent(Class<? extends Activity> type) {
        return new Intent(app(), type);
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The next screen the app started, after the main thread has run for a while. */
    public static Intent next() {
        idle(4);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Lays a view out on a 480 x 800 screen, so that lists bind their rows. */
    public static <V extends android.view.View> V laidOut(V view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        return view;
    }

    /** Removes a folder left by an earlier test on the card, which lives outside the test's files. */
    public static void deleteTree(java.io.File file) {
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** The text of the snackbar the screen shows, once it has appeared. */
    public static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Starts the screen that the app asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }
}
