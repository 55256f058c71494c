/*
 * Collects a user profile and hands it to the injected presenter, either as a first save or as an
 * update. onCreate injects presenter and profileRepository through DaggerProfileComponent, wires
 * the inputs and their filters, fills the channel spinner, then fills the fields from the stored
 * user. onResume reloads the territory and district suggestions. The presenter answers through the
 * ProfileContract.ProfileView methods with field errors, messages, progress and navigation. On
 * Android 6.0 and up, showProfileSaved checks storage and camera permissions, and
 * onRequestPermissionsResult turns a denial into a rationale dialog or a trip to the system
 * settings page.
 */
package id.co.sm.smcamera.profile;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.R;
import id.co.sm.smcamera.applock.BaseActivity;
import id.co.sm.smcamera.dashboard.DashboardActivity;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.navsetting.SettingActivity;
import id.co.sm.smcamera.util.LocaleHelper;
import id.co.sm.smcamera.util.StringAutoCompleteAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class ProfileActivity extends BaseActivity implements
        View.OnClickListener, ProfileContract.ProfileView {

    /**
     * Filled by DaggerProfileComponent in onCreate; it stays null until then, so nothing may call
     * it earlier.
     */
    @Inject
    ProfileView presenter;

    /**
     * Also injected in onCreate. populateFields reads the stored User from it, so injection has to
     * come before that call.
     */
    @Inject
    AppPreferences profileRepository;

    private EditText usernameField;
    private EditText fullNameField;
    private Spinner channelSpinner;
    private AutoCompleteTextView territoryField;
    private AutoCompleteTextView districtField;

    /**
     * Assigned in setupChannelSpinner and reused by loadTerritories and loadDistricts. This works
     * because onCreate runs before the first onResume.
     */
    private  Resources resources;
    /**
     * Replaced by a new list on every resume and handed to territoryAdapter through setItems. The
     * list given to the adapter's constructor starts empty.
     */
    private ArrayList<String> territories;
    private StringAutoCompleteAdapter territoryAdapter;
    private ArrayList<String> districts;
    private StringAutoCompleteAdapter districtAdapter;

    private CoordinatorLayout coordinatorLayout;
    private Snackbar snackbar;

    private ProgressDialog progressDialog;
    private User profile;
    private Toolbar toolbar;
    /**
     * False means first-time setup and true means editing an existing profile. It is read from the
     * "isUpdate" intent extra, defaults to false, and decides toolbar visibility, which fields are
     * editable, which presenter method is called and what back does.
     */
    boolean isUpdate = false;
    /**
     * The order is relied on: index 0 is storage and index 1 is camera, matching the grantResults
     * positions read in onRequestPermissionsResult.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        isUpdate = getIntent().getBooleanExtra("isUpdate", false);

        App application = (App) getApplicationContext();
        // Builds the component with this activity as the module's view and injects presenter and
        // profileRepository. The application context must be the App class for the cast to
        // succeed.
        DaggerProfileComponent.builder()
                .appComponent(application.getAppComponent())
                .profileModule(new ProfileModule(this)).build().injectActivity(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_Profile));

        coordinatorLayout = findViewById(R.id.main_content);
        channelSpinner = findViewById(R.id.channel);
        usernameField = findViewById(R.id.username);
        fullNameField = findViewById(R.id.fullname);
        territoryField = findViewById(R.id.territory);
        districtField = findViewById(R.id.district);
        View buttonSubmit = findViewById(R.id.save);
        buttonSubmit.setOnClickListener(this);
        // This one dialog is created here and reused by showProgress and hideProgress.
        progressDialog = new ProgressDialog(this);
        // Rejects any input that contains characters other than letters, digits and spaces
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning an empty string discards the whole inserted chunk, so pasting "AB-1"
                // inserts nothing rather than "AB1". Returning null keeps the source as typed.
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.isSpaceChar(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        // The filters run in array order. First comes the character check, then a length cap of 20
        // for the username and 50 for the full name, then AllCaps, which turns "ab" into "AB".
        usernameField.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20),
                new InputFilter.AllCaps()});
        fullNameField.setFilters(new InputFilter[]{filter,
                new InputFilter.LengthFilter(50), new InputFilter.AllCaps()});
        // The username is disabled in both modes, so only populateFields can put text into it.
        usernameField.setEnabled(false);
        territories = new ArrayList<>();
        territoryAdapter = new
                StringAutoCompleteAdapter(
                getApplicationContext(), territories);
        // A threshold of 1 opens suggestions after the first typed character. The suggestion list
        // itself is filled in onResume.
        territoryField.setThreshold(1);
        territoryField.setAdapter(territoryAdapter);

        districts = new ArrayList<>();
        districtAdapter = new
                StringAutoCompleteAdapter(
                getApplicationContext(), districts);
        districtField.setThreshold(1);
        districtField.setAdapter(districtAdapter);

        // setupChannelSpinner must run first, because populateFields walks the spinner's adapter
        // to select the saved channel.
        setupChannelSpinner();
        populateFields();
        // First-time setup hides the toolbar, so there is no up arrow. Update mode shows the
        // toolbar and also locks the full name.
        if(!isUpdate){
            toolbar.setVisibility(View.GONE);
        }else {
            toolbar.setVisibility(View.VISIBLE);
            usernameField.setEnabled(false);
            fullNameField.setEnabled(false);
        }

        districtField.setOnEditorActionListener(new AutoCompleteTextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean handled = false;
                // The keyboard's Done key on the district field submits exactly like the save
                // button. Other actions return false, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onClick(v);
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A new User is built from the current text and the selected channel on every submit.
        // First-time mode sends it to saveProfile, and update mode sends it to updateProfile.
        User user = new User();
        user.setUsername(usernameField.getText().toString());
        user.setFullname(fullNameField.getText().toString());
        user.setChannel(channelSpinner.getSelectedItem().toString());
        user.setTerritory(territoryField.getText().toString());
        user.setDistrict(districtField.getText().toString());

        if(!isUpdate){
            presenter.saveProfile(user);
        }else {
            presenter.updateProfile(user);
        }

    }

    @Override
    public void showProgress() {
        progressDialog.setTitle(getResources().getString(R.string.in_progress));
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is not cancelable, so back cannot dismiss it; it stays until hideProgress is
        // called.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The suggestion lists are rebuilt from the string arrays on every resume, not only when
        // the activity is created.
        loadTerritories();
        loadDistricts();
    }

    @Override
    protected void onDestroy(){
        // Runs before super.onDestroy, so the presenter is detached while this activity is still
        // intact.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showUsernameError(String message) {
        // Each field error marks the field, moves the cursor to the end of its existing text and
        // focuses it, so the user lands where the correction is needed.
        usernameField.setError(message);
        usernameField.setSelection(usernameField.getText().length());
        usernameField.requestFocus();
    }

    @Override
    public void showFullNameError(String message) {
        fullNameField.setError(message);
        fullNameField.setSelection(fullNameField.getText().length());
        fullNameField.requestFocus();
    }

    @Override
    public void showChannelError(String message) {
        // The spinner has no error text of its own, so channel problems appear as a long snackbar
        // on the coordinator layout.
        snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void showTerritoryError(String message) {
        territoryField.setError(message);
        territoryField.setSelection(territoryField.getText().length());
        territoryField.requestFocus();
    }

    @Override
    public void showDistrictError(String message) {
        districtField.setError(message);
        districtField.setSelection(districtField.getText().length());
        districtField.requestFocus();
    }

    @Override
    public void showProfileSaved(String message) {
        // From Android 6.0, storage and camera are runtime permissions. With both granted, the
        // message shows and the profile is reloaded; otherwise the permission request is made
        // instead and neither of those happens here. Older versions grant these permissions at
        // install, so the message and the reload run directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(hasStoragePermission() && hasCameraPermission()){
                snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
                snackbar.show();
                presenter.loadProfile();
            }else {
                requestPermissions();
            }
        }else {
            snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
            snackbar.show();
            presenter.loadProfile();
        }
    }

    @Override
    public void showMessage(String message) {
        snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public void populateFields(){
        profile = profileRepository.getUser();
        // With no stored user, the fields stay empty and the spinner keeps its first item.
        if(profile != null){
            usernameField.setText(profile.getUsername());
            fullNameField.setText(profile.getFullname());
            territoryField.setText(profile.getTerritory());
            districtField.setText(profile.getDistrict());
            // Matching uses contains and never breaks out of the loop, so the last item whose text
            // includes the saved channel wins. For example, with items "AB" and "B" and a saved
            // "B", index 1 is selected.
            for (int i = 0; i < channelSpinner.getAdapter().getCount(); i++) {
                if (channelSpinner.getAdapter().getItem(i).toString().contains(profile.getChannel())) {
                    channelSpinner.setSelection(i);

                }
            }
        }
    }

    private boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasCameraPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // Asks for both permissions at once under request code 2, which is the code
        // onRequestPermissionsResult handles.
        ActivityCompat.requestPermissions(this, permissions,2);
    }

    /**
     * Agreeing asks for both permissions again; cancel only closes the dialog.
     */
    private void showPermissionRationale(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Opens this app's details page in system settings, using a "package" URI built from the
     * package name, under request code 3. This dialog has no cancel button.
     */
    private void showSettingsDialog(String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 3);
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * The channel choices come from the channel string array and are shown with a custom item
     * layout and the platform's dropdown layout.
     */
    public void setupChannelSpinner() {
        resources = getResources();
        String[] channels = resources.
                getStringArray(R.array.channel);
        ArrayAdapter<String> channelAdapter = new ArrayAdapter<>(this,
                R.layout.spinner_item,
                channels);
        channelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        channelSpinner.setAdapter(channelAdapter);
    }

    public void loadTerritories(){
        String[] list = resources.
                getStringArray(R.array.territory);
        // Copying into an ArrayList gives a list that can grow; Arrays.asList alone is fixed-size
        // and backed by the array.
        territories = new ArrayList<>(
                Arrays.asList(list));
        territoryAdapter.setItems(territories);
        territoryAdapter.notifyDataSetChanged();
    }

    public void loadDistricts(){
        String[] list = resources.
                getStringArray(R.array.district);
        districts = new ArrayList<>(
                Arrays.asList(list));
        districtAdapter.setItems(districts);
        districtAdapter.notifyDataSetChanged();
    }

    @Override
    public void showWarningMessage(String message) {
        snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void showInfoMessage(String message) {
        snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void openDashboard(){
        // Starts the dashboard in a new task with a navigation extra of 1. This activity is not
        // finished here.
        Intent dashboard = new Intent(this, DashboardActivity.class);
        dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dashboard.putExtra("navigation", 1);
        ContextCompat.startActivity(this, dashboard, null);

    }

    public void showExitDialog(){
        // Confirming goes to the home screen, finishes this activity and kills the app process;
        // cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.title_exit_application))
                .setMessage(getResources().getString(R.string.message_exit_application))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.gc();
                        Intent home = new Intent(Intent.ACTION_MAIN);
                        home.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        home.addCategory(Intent.CATEGORY_HOME);
                        ContextCompat.startActivity(getApplicationContext(), home, null);
                        finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        Log.e("permission", "" + requestCode);
        // Only request code 2 is handled here; any other code goes to the superclass.
        if (requestCode == 2) {
            if (grantResults.length > 0) {
                // After a denial, a true rationale check means the system may still prompt, so an
                // explanation dialog offers to ask again. A false check means the system will not
                // prompt, so the user is sent to the app settings page.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED ) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[0])) {
                            showPermissionRationale("Can we have your picture directory?", "Write external storage is required for SMCamera, we need to save picture");
                        } else {
                            showSettingsDialog( "Setting Write External Storage Permission", "You have to give write external storage permission before can save picture");
                        }
                    }
                }

                // The camera result at index 1 is checked separately from the storage result, so
                // both dialogs can open after one request.
                if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_DENIED ) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[1])) {
                            showPermissionRationale("Can we have your camera?", "Camera is required for SMCamera, we need to take a picture");
                        } else {
                            showSettingsDialog( "Setting Camera Permission", "You have to give camera permission before can save picture");
                        }
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow opens settings instead of doing the default up navigation, and
            // returning true consumes the event.
            case android.R.id.home:
                openSettings();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void openSettings(){
        // Starts the settings screen with a slide in from the left. This activity is not finished,
        // so it stays on the back stack.
        System.gc();
        Intent settings = new Intent(this, SettingActivity.class);
        ContextCompat.startActivity(this, settings, null);
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onBackPressed() {
        // Back asks to exit the app during first-time setup, and returns to settings when editing.
        if(!isUpdate){
            showExitDialog();
        }else {
            openSettings();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context passes through LocaleHelper.applySavedLanguage before it is attached,
        // so this activity's resources come from the returned context.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase));
    }
}
