/*
 * Screen for adding, editing or deleting one outlet under a P2 record. onCreate reads the mode and
 * the P2Parcelable from the intent and builds the injection component, which sets the database,
 * preferences, presenter and both autocomplete adapters. It then wires the inputs and buttons.
 * Save, update, delete and the keyboard Done action all build an Outlet from the two text fields
 * and hand it to the presenter. Results come back through the OutletCRUDView methods below, which
 * show a Snackbar and, on success, open the gallery or the outlet list. onResume reloads the
 * suggestion data, and onDestroy detaches the view from the presenter.
 */
package id.co.sm.smcamera.outletCRUD;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.R;
import id.co.sm.smcamera.applock.BaseActivity;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.dashboard.DashboardActivity;
import id.co.sm.smcamera.galeryoutlet.GaleryOutletActivity;
import id.co.sm.smcamera.outletList.OutletListActivity;
import id.co.sm.smcamera.util.LocaleHelper;
import id.co.sm.smcamera.util.OutletAutoCompleteAdapter;
import id.co.sm.smcamera.util.StringAutoCompleteAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implement OutletCRUDView from OutletCRUDContract
 */
public class OutletCRUDActivity extends BaseActivity implements View.OnClickListener, OutletCRUDContract.OutletCRUDView {

    /**
     * True when the intent extra "isUpdate" is set. It chooses edit mode over add mode, which
     * means showing the update and delete buttons and loading selectedOutlet, and it decides where
     * back navigation goes.
     */
    private boolean updateMode;
    /**
     * P2 record from the "P2Parcelable" extra. Its id goes into every Outlet built here, and the
     * record is forwarded to each screen opened from here.
     */
    private P2Model p2Data;
    /**
     * Outlet being edited, read from the "outletModel" extra only in update mode. It stays null in
     * add mode, where the update and delete buttons are hidden.
     */
    private Outlet selectedOutlet;

    private CoordinatorLayout mainContent;
    Snackbar snackbar;
    private Toolbar toolbar;

    private Resources resources;
    private ProgressDialog progressDialog;

    private TextView p2NumberView;
    private TextView programView;
    private TextView brandView;
    private TextView territoryView;
    private TextView districtView;

    private AutoCompleteTextView outletNameInput;
    private AutoCompleteTextView outletAddressInput;

    private Button saveButton;
    private Button deleteButton;
    private Button updateButton;

    /**
     * Filled from outletDatabase.getAddresses() in refreshNameAdapter and used as the address
     * field's suggestions.
     */
    private ArrayList<String> outletNames;
    /**
     * Outlets read from the database in refreshOutletAdapter and used as the name field's
     * suggestions.
     */
    private List<Outlet> outlets;

    /**
     * Set by OutletCRUDActivity_MembersInjector during the inject call in onCreate, like the four
     * injected fields below. None of them may be used before that call.
     */
    DatabaseHandler outletDatabase;

    AppPreferences programRepository;

    OutletCrudPresenter presenter;

    StringAutoCompleteAdapter nameAdapter;

    OutletAutoCompleteAdapter outletAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_crud);

        // A missing extra reads as false, which means add mode.
        updateMode = (getIntent().getBooleanExtra("isUpdate", false));
        p2Data = getIntent().getParcelableExtra("P2Parcelable");

        // Must run before bindP2Info and the adapter setup, which use injected fields. The two
        // lists handed to the module are not loaded yet at this point; the adapters get their data
        // from refreshOutletAdapter and refreshNameAdapter in onResume.
        OutletCRUDComponentImpl.builder()
                .setAppComponent(((App)getApplicationContext()).getAppComponent())
                .setModule(new OutletCRUDModule(this, outletNames, outlets))
                .build().inject(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        p2NumberView = (TextView) findViewById(R.id.p2_number);
        programView = (TextView) findViewById(R.id.program_p2);
        brandView = (TextView) findViewById(R.id.brand);
        territoryView = (TextView) findViewById(R.id.territory);
        districtView = (TextView) findViewById(R.id.district);
        outletNameInput = (AutoCompleteTextView) findViewById(R.id.outlet_name);
        outletAddressInput = (AutoCompleteTextView) findViewById(R.id.outlet_address);

        mainContent = (CoordinatorLayout) findViewById(R.id.main_content);

        // Rejects a whole insertion if any character in it is neither a letter, a digit nor a
        // space. Returning "" drops the inserted text, and returning null keeps it unchanged.
        // Example: pasting "SHOP-1" inserts nothing, while "SHOP 1" is accepted.
        InputFilter filterName = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.isSpaceChar(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };

        // Filters run in array order, so text first passes the character check and is then
        // upper-cased: typing "shop" shows "SHOP". The address field gets the same pair.
        outletNameInput.setFilters(new InputFilter[]{filterName, new InputFilter.AllCaps()});
        outletAddressInput.setFilters(new InputFilter[]{filterName, new InputFilter.AllCaps()});

        saveButton = (Button) findViewById(R.id.save);
        saveButton.setOnClickListener(this);

        updateButton = (Button) findViewById(R.id.update);
        updateButton.setOnClickListener(this);

        deleteButton = (Button) findViewById(R.id.delete);
        deleteButton.setOnClickListener(this);

        progressDialog = new ProgressDialog(this);

        resources = getResources();

        // Suggestions appear after a single typed character.
        outletNameInput.setThreshold(1);
        outletNameInput.setAdapter(outletAdapter);
        // Picking a suggested outlet fills both the name and the address from that one Outlet, so
        // the pair matches a stored outlet.
        outletNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Outlet outlet = (Outlet) parent.getItemAtPosition(position);
                outletNameInput.setText(outlet.getName());
                outletAddressInput.setText(outlet.getAddress());
            }
        });

        outletAddressInput.setThreshold(1);
        outletAddressInput.setAdapter(nameAdapter);

        // Runs after injection because it reads the user from programRepository, and it needs
        // p2Data from the intent.
        bindP2Info();

        if (updateMode) {
            getSupportActionBar().setTitle(resources.getString(R.string.title_edit_outlet));

            // In update mode the intent must carry "outletModel"; update and delete both act on
            // this outlet.
            selectedOutlet = getIntent().getParcelableExtra("outletModel");
            outletNameInput.setText(selectedOutlet.getName());
            outletAddressInput.setText(selectedOutlet.getAddress());

            updateButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);

        } else {
            getSupportActionBar().setTitle(resources.getString(R.string.title_add_outlet));

            updateButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        }

        // The Done key on the address field acts as save in add mode and as update in edit mode,
        // building the Outlet the same way the buttons do. Returning true consumes the action; any
        // other action returns false so default handling goes on.
        outletAddressInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!updateMode) {
                        Outlet outlet = new Outlet(outletNameInput.getText().toString(),
                                outletAddressInput.getText().toString(),
                                0, true, p2Data.getId());

                        presenter.createOutlet(p2Data, outlet);
                    } else {
                        Outlet outlet = new Outlet(outletNameInput.getText().toString(),
                                outletAddressInput.getText().toString(),
                                0, true, p2Data.getId());

                        presenter.updateOutlet(p2Data, selectedOutlet, outlet);
                    }

                    return true;
                }

                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloaded every time the screen comes back, so the suggestions reflect what is currently
        // in the database.
        refreshOutletAdapter();
        refreshNameAdapter();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so the presenter stops reporting to this activity as it
        // goes away.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        progressDialog.setTitle(getResources().getString(R.string.in_progress));
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the dialog stays until hideProgress dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showNameError(String error) {
        outletNameInput.setError(error);
        // Puts the cursor at the end of the text before focusing, so the user can correct the
        // field straight away.
        outletNameInput.setSelection(outletNameInput.getText().length());
        outletNameInput.requestFocus();
    }

    @Override
    public void showAddressError(String error) {
        outletAddressInput.setError(error);
        outletAddressInput.setSelection(outletAddressInput.getText().length());
        outletAddressInput.requestFocus();
    }

    @Override
    public void showSavedOutletGallery(Outlet outlet, String message) {
        // Shows the message, then opens the gallery; the gallery receives the saved outlet and the
        // P2 record as extras.
        snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.show();

        System.gc();
        Intent intent = new Intent(OutletCRUDActivity.this, GaleryOutletActivity.class);
        intent.putExtra("outletModel", outlet);
        intent.putExtra("P2Parcelable", p2Data);
        ContextCompat.startActivity(OutletCRUDActivity.this, intent, null);
        OutletCRUDActivity.this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);

    }

    @Override
    public void showSnackbarMessage(String message) {
        snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void showOutletUpdatedList(String message) {
        snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.show();

        System.gc();
        // The outlet list receives only the P2 record, which is the same extra used after a delete
        // and on back in update mode.
        Intent intent = new Intent(OutletCRUDActivity.this, OutletListActivity.class);
        intent.putExtra("P2Parcelable", p2Data);
        ContextCompat.startActivity(OutletCRUDActivity.this, intent, null);
        OutletCRUDActivity.this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void showWarning(String message) {
        snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void showOutletDeletedList(String message) {
        snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.show();

        System.gc();
        Intent intent = new Intent(OutletCRUDActivity.this, OutletListActivity.class);
        intent.putExtra("P2Parcelable", p2Data);
        ContextCompat.startActivity(OutletCRUDActivity.this, intent, null);
        OutletCRUDActivity.this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void showErrorMessage(String message) {
        snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Replaces the outlet list with the database contents and notifies the adapter so the dropdown
     * uses the new data.
     */
    public void refreshOutletAdapter() {
        outlets = outletDatabase.getOutlets();
        outletAdapter.setOutlets(outlets);
        outletAdapter.notifyDataSetChanged();
    }

    /**
     * Loads addresses, not names, into the address field's suggestion adapter.
     */
    public void refreshNameAdapter() {
        outletNames = outletDatabase.getAddresses();
        nameAdapter.setItems(outletNames);
        nameAdapter.notifyDataSetChanged();
    }

    /**
     * Takes the number, program and brand from the P2 parcel, and takes the territory and district
     * from the user stored in preferences.
     */
    public void bindP2Info() {
        // user holding territory and district
        User user = programRepository.getUser();

        // display p2 number from the P2Parcelable
        p2NumberView.setText(p2Data.getNumber());
        // display p2 program
        programView.setText(p2Data.getProgram());
        // display brand
        brandView.setText(p2Data.getBrand());
        // display territory
        territoryView.setText(user.getTerritory());
        // display district
        districtView.setText(user.getDistrict());
    }

    /**
     * The update and delete buttons are only visible in update mode, so selectedOutlet is set
     * whenever those cases run.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                Outlet outlet = new Outlet(outletNameInput.getText().toString(), outletAddressInput.getText().toString(),
                        0, true, p2Data.getId());
                presenter.createOutlet(p2Data, outlet);
                break;
            case R.id.delete:
                // Delete asks for confirmation first. The presenter is called only from the
                // positive button; cancel just closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.title_exit_application))
                        .setMessage(getResources().getString(R.string.message_delete))
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.deleteOutlet(p2Data, selectedOutlet);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.update:
                // Reuses the outlet variable declared in the save case, since all cases of a
                // switch share one scope.
                outlet = new Outlet(outletNameInput.getText().toString(),
                        outletAddressInput.getText().toString(),
                        0, true, p2Data.getId());
                presenter.updateOutlet(p2Data, selectedOutlet, outlet);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, so both follow the same
            // navigation.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour never runs and another screen is
        // always started instead. Update mode goes to the outlet list with the P2 record, and add
        // mode goes to the dashboard with "navigation" set to 1. These use the right-entering
        // animations, the reverse of the forward transitions.
        if (updateMode) {
            System.gc();
            Intent intent = new Intent(OutletCRUDActivity.this, OutletListActivity.class);
            intent.putExtra("P2Parcelable", p2Data);
            ContextCompat.startActivity(OutletCRUDActivity.this, intent, null);
            OutletCRUDActivity.this.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        } else {
            System.gc();
            Intent intent = new Intent(OutletCRUDActivity.this, DashboardActivity.class);
            intent.putExtra("navigation", 1);
            ContextCompat.startActivity(OutletCRUDActivity.this, intent, null);
            OutletCRUDActivity.this.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.applySavedLanguage becomes this activity's base, so
        // every resource lookup here, including the strings read in onCreate, goes through it.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase));
    }
}
