/*
 * Shows the settings list and routes each tapped row to a dialog, the profile screen or a
 * confirmation for clearing data. In onCreate, DaggerSettingComponent injects the dialogs,
 * adapter, preferences and password controller; the component is built from this activity plus the
 * titles and icons that describe the rows. The activity is also the password view. The clear-data
 * path asks for a password and passes it to the controller. On success the activity wipes app
 * data, relaunches the app and ends the process; on error it shows a snackbar.
 */
package id.co.sm.smcamera.navsetting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Process;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.R;
import id.co.sm.smcamera.applock.BaseActivity;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.dashboard.DashboardActivity;
import id.co.sm.smcamera.profile.ProfileActivity;
import id.co.sm.smcamera.util.LocaleHelper;

import java.util.Arrays;
import java.util.List;

public class SettingActivity extends BaseActivity implements View.OnClickListener, SettingAdapter.OnItemClickListener, PasswordContract.PasswordView
{
    /**
     * Used only in showSuccess, to clear the app's data.
     */
    App app;

    AppPreferences settings;

    PasswordController passwordController;

    SettingAdapter settingsAdapter;

    LanguageDialog languageDialog;

    ImageQualityDialog imageQualityDialog;

    InternalStorageDialog storageDialog;

    AboutDialog aboutDialog;

    AutoLockDialog autoLockDialog;

    TextView versionText;
    private LinearLayout aboutLayout;

    /**
     * Filled in onCreate from the setting_array resource before injection, because the module is
     * built from it.
     */
    List<String> titles;
    /**
     * Each icon lines up by index with a title and with a case in onItemClick: language, account,
     * image, storage, auto lock, delete.
     */
    Integer [] icons = {
            R.drawable.ic_language,
            R.drawable.ic_account,
            R.drawable.ic_image,
            R.drawable.ic_sd,
            R.drawable.ic_automaticlly_lock,
            R.drawable.ic_delete
    };

    private Toolbar toolbar;
    private Resources resources;
    private RecyclerView recyclerView;
    private Snackbar snackbar;
    private CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        resources = getResources();

        // read sequence title setting from string array
        titles = Arrays.asList(resources.getStringArray(R.array.setting_array));

        // Must run before setAdapter below, because settingsAdapter stays null until this
        // injection.
        DaggerSettingComponent.builder()
                .appComponent(((App) getApplicationContext()).getAppComponent())
                .settingModule(new SettingModule(this, this, titles, icons, this))
                .build()
                .injectMembers(this);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // The assert is checked only when assertions are enabled. Otherwise a missing action bar
        // fails on the next call.
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(settingsAdapter);

        versionText = findViewById(R.id.application);
        aboutLayout = findViewById(R.id.about);
        aboutLayout.setOnClickListener(this);

        coordinatorLayout = findViewById(R.id.main_content);

        // The version text is set only when the lookup succeeds. On failure the view keeps its
        // layout text.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if(packageInfo != null)
        {
            String versionName = packageInfo.versionName;
            versionText.setText(getResources().getString(R.string.app_name) + " " + versionName);
        }

        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_setting));
    }

    @Override
    public void onItemClick(View view)
    {
        // The row is found from the clicked view's adapter position. A view no longer bound to the
        // adapter gives -1 and matches no case.
        int position = recyclerView.getChildAdapterPosition(view);

        switch(position)
        {
            case 0:
                showLanguageDialog();
                break;
            case 1:
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("isUpdate", true);
                ContextCompat.startActivity(this, intent, null);
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                break;
            case 2:
                showImageQualityDialog();
                break;
            case 3:
                showStorageDialog();
                break;
            case 4:
                showAutoLockDialog();
                break;
            case 5:
                // Clearing data takes two confirmations: this dialog, then the password dialog.
                // Only the password check decides whether data is wiped.
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.title_exit_application))
                        .setMessage(getResources().getString(R.string.message_clear_application))
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                showPasswordDialog();
                                dialog.dismiss();
                            }
                        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        }).show();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so this method never finishes the activity. Instead it opens the
        // dashboard with navigation set to 1, using the slide-right transition.
        System.gc();
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("navigation", 1);
        ContextCompat.startActivity(this, intent, null);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    private void showLanguageDialog()
    {
        languageDialog.show();
    }

    private void showImageQualityDialog()
    {
        imageQualityDialog.show();
    }

    private void showAutoLockDialog()
    {
        autoLockDialog.show();
    }

    private void showStorageDialog()
    {
        storageDialog.show();
    }

    @Override
    public void onClick(View v)
    {
        // Only aboutLayout registers this listener here, so any click that reaches this method
        // opens the about dialog.
        aboutDialog.show();
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // The base context is replaced by the one LocaleHelper.applySavedLanguage returns before
        // the activity uses it, so resources read in onCreate come from that context.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase));
    }

    /**
     * The typed password goes to passwordController, whose result comes back through showSuccess
     * or showError. Cancel sends nothing.
     */
    public void showPasswordDialog()
    {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        View mView = layoutInflaterAndroid.inflate(R.layout.dialog_confirm_password, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(getResources().getString(R.string.enter_password));
        alertDialogBuilder.setView(mView);

        // Declared final so the OK listener can read the field when clicked.
        final EditText passwordField = mView.findViewById(R.id.password);
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogBox, int id)
                    {
                        passwordController.submitPassword(passwordField.getText().toString());
                        dialogBox.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogBox, int id)
                    {
                        // Cancel only closes the dialog. Because of setCancelable(false) above,
                        // back and taps outside the dialog do not close it.
                        dialogBox.cancel();
                    }
                });

        AlertDialog alertDialogAndroid = alertDialogBuilder.create();
        alertDialogAndroid.show();
    }

    /**
     * Left empty, so no progress is shown on this screen while the password is checked.
     */
    @Override
    public void showProgress()
    {

    }

    @Override
    public void hideProgress()
    {

    }

    @Override
    public void showSuccess(String message)
    {
        // Order matters here. Data is cleared first, then the launch intent is started with
        // NEW_TASK from the application context, and only after that is the process killed. The
        // relaunch is therefore requested before this process ends.
        app.clearAppData();
        System.gc();
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextCompat.startActivity(getApplicationContext(), intent, null);
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        finish();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    public void showError(String message)
    {
        // Each error creates a new snackbar, and the field keeps only the latest one.
        snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
}
