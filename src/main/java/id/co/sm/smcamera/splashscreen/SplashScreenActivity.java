/*
 * Runs the launch screen. It builds its splash component in onCreate. On the first unlocked resume
 * it checks the storage and camera runtime permissions, then either asks the presenter to check
 * storage or requests the permissions. A permission result leads to the presenter check, a
 * rationale dialog, or a dialog that opens app settings. A return from settings re-arms the resume
 * check, and a successful login result calls the presenter again. The presenter navigates through
 * the SplashView methods: these open the dashboard, profile or move screen after three seconds,
 * open login at once, or show a dialog that ends the process.
 */
package id.co.sm.smcamera.splashscreen;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.R;
import id.co.sm.smcamera.applock.AppLockManager;
import id.co.sm.smcamera.applock.BaseActivity;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.dashboard.DashboardActivity;
import id.co.sm.smcamera.login.LoginActivity;
import id.co.sm.smcamera.move.MoveActivity;
import id.co.sm.smcamera.profile.ProfileActivity;
import id.co.sm.smcamera.util.LocaleHelper;

public class SplashScreenActivity extends BaseActivity implements SplashContract.SplashView {


    /**
     * Application context, used by the delayed runnables in openProfile and openMove to start
     * their activities.
     */
    Context appContext;

    AppPreferences preferences;

    SplashScreenPresenter presenter;

    /**
     * Order matters. Index 0 is storage and index 1 is camera, which matches grantResults and the
     * rationale checks in onRequestPermissionsResult.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Set after the first check that runs, so later resumes don't repeat it. A return from the
     * settings screen clears it, so that resume checks again.
     */
    private boolean started = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // The component needs the app-wide component and this activity as the splash view; build
        // throws if either one is missing.
        SplashComponent splashComponent = DaggerSplashComponent.builder()
                .appComponent(((App) getApplicationContext()).getAppComponent())
                .splashModule(new SplashModule(this)).build();

        // Sets preferences and presenter. onResume, onDestroy and the result handlers all use
        // presenter, so this call has to happen in onCreate.
        splashComponent.inject(this);

        this.appContext = getApplicationContext();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The check is skipped while the app lock is engaged. started stays false in that case, so
        // a later unlocked resume still runs the check.
        if (!started && !AppLockManager.getInstance().isLocked()) {

            Log.d("DefaultAppLock", "onResume");

            // Runtime permission requests apply from API 23 (M); on older versions permissions are
            // granted at install, so the presenter check runs directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both permissions must be granted. If either one is missing, both are requested
                // again.
                if (hasStoragePermission() && hasCameraPermission()) {
                    Log.d("DefaultAppLock", "validateIsLogged");
                    this.presenter.checkStorage();
                } else {
                    Log.d("DefaultAppLock", "requestPermission");
                    requestStoragePermission();
                }
            } else {
                // Below M nothing is requested, and started is still set, so later resumes do
                // nothing.
                this.presenter.checkStorage();
            }

            // Set even when permissions were only requested. Later resumes, such as the one after
            // the permission dialog closes, do not repeat the request; onRequestPermissionsResult
            // carries the flow on from there.
            started = true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        this.presenter.detachView();
        super.onDestroy();
    }

    private void requestStoragePermission() {
        // Asks for storage and camera together. Request code 100 is the one
        // onRequestPermissionsResult handles itself.
        ActivityCompat.requestPermissions(this, permissions, 100);
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasCameraPermission(){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The dialog's only button finishes the activity and then kills this process. It has no
     * negative button, but the back key can still dismiss it under AlertDialog's default
     * cancelable setting.
     */
    private void showExitDialog(String title, String message) {
        (new AlertDialog.Builder(this))
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        System.gc();
                        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Confirming asks for both permissions again, which starts another round of
     * onRequestPermissionsResult. Cancelling only closes the dialog and leaves the app on the
     * splash screen, since started is already true.
     */
    private void showRationaleDialog(String title, String message) {
        (new AlertDialog.Builder(this))
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        requestStoragePermission();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Shown when a denial comes back without a rationale to show, as after "don't ask again".
     * Sends the user to this app's details page in system settings with request code 101, which
     * onActivityResult watches for.
     */
    private void showSettingsDialog(String title, String message) {
        (new AlertDialog.Builder(this))
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI opens this app's details page rather than the general
                        // app list.
                        i.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(i, 101);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3 is the login request from openLogin; only RESULT_OK resumes the flow. 101 is the
        // settings screen, which returns no result: the next resume checks the permissions again.
        switch(requestCode) {
            case 3:       // LOGIN
                // Any other login result, such as a cancel, leads to no further call, and the
                // splash screen stays as it is.
                switch(resultCode) {
                    case Activity.RESULT_OK:
                        this.presenter.checkStorage();
                        break;
                }
                break;
            case 101:       // OPEN SETTING
                started = false;
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int permissionCode, String[] permissions,  int[] grantResults) {

        Log.e("permission", permissionCode + "");

        // Only the code used by requestStoragePermission is handled here; any other code goes to
        // the superclass.
        if (permissionCode == 100) {
            // An empty result array, which Android delivers when the request is interrupted, leads
            // to no action.
            if (grantResults.length > 0) {

                // A storage grant alone starts checkStorage.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.presenter.checkStorage();
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // shouldShowRequestPermissionRationale returns false after a "don't ask again"
                    // denial, so that case goes to the settings dialog instead of asking again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[0])) {
                        showRationaleDialog(getResources().getString(R.string.title_rasonale_directory), getResources().getString(R.string.question_rasonale_directory));
                    } else {
                        showSettingsDialog(getResources().getString(R.string.title_setting_directory), getResources().getString(R.string.message_setting_directory));
                    }
                }

                // Camera is judged on its own. A camera grant alone starts nothing, and a camera
                // denial shows its own dialog, so denying both permissions puts two dialogs on
                // screen.
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                } else if (grantResults[1]== PackageManager.PERMISSION_DENIED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[1])) {
                        showRationaleDialog(getResources().getString(R.string.title_rasionale_camera), getResources().getString(R.string.question_rasionale_camera));
                    } else {
                        showSettingsDialog(getResources().getString(R.string.title_setting_camera), getResources().getString(R.string.message_setting_camera));
                    }
                }

            }
        }else{
            super.onRequestPermissionsResult(permissionCode, permissions, grantResults);
        }
    }

    @Override
    public void openDashboard() {

        // The 3000 ms delay keeps the splash visible for three seconds before the dashboard opens
        // with navigation set to 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                    Intent intent = new Intent(SplashScreenActivity.this, DashboardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("navigation", 1);
                    ContextCompat.startActivity(SplashScreenActivity.this, intent, null);
                    // Applied right after the start call so the new screen uses the custom enter
                    // and exit animations.
                    overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
            }
        }, 3000);
    }

    @Override
    public void openLogin(){

        Log.d("DefaultAppLock", "Change Activity Login 1");

        Intent intent = new Intent(this, LoginActivity.class);
        // Started for result with code 3, so a successful login reaches onActivityResult and calls
        // checkStorage again.
        intent.putExtra("type", 3);
        intent.putExtra("islogin", true);
        ActivityCompat.startActivityForResult(this, intent, 3, null);
    }

    @Override
    public void openProfile(){

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(SplashScreenActivity.this, ProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isUpdate", false);

                // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set
                // above; Android requires that flag when starting an activity from a non-activity
                // context.
                ContextCompat.startActivity(appContext, intent, null);
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
            }
        }, 3000);
    }

    @Override
    public void openMove() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(SplashScreenActivity.this, MoveActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isUpdate", false);

                // Same three-second delay, application-context start and new-task flag as
                // openProfile, with MoveActivity as the target.
                ContextCompat.startActivity(appContext, intent, null);
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
            }
        }, 3000);
    }

    @Override
    public void showPrivacyDialog(String message) {
        showExitDialog(getResources().getString(R.string.title_privacy_permission), getResources().getString(R.string.message_privacy_permission));
    }

    @Override
    public void showInformation(String message) {
        // Shows the presenter's message under a fixed title; confirming ends the process, just as
        // the privacy dialog does.
        showExitDialog(getResources().getString(R.string.title_information), message);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Passes the base context through LocaleHelper.applySavedLanguage before attaching it, so
        // every resource lookup in this activity goes through the context it returns.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(base));
    }
}
