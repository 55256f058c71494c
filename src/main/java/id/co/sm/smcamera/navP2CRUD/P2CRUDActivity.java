/*
 * Shows a form for adding, editing or deleting one P2 record and passes each action to
 * CrudPresenter, which answers through the P2CRUDView methods below. onCreate injects the
 * presenter and preferences, installs digit-only input filters and fills the program and brand
 * spinners. It then picks a mode from the isUpdate extra. Add mode shows only Save. Edit mode
 * reads the record from the P2Parcelable extra, shows status, Update and Delete, and pre-fills the
 * form. Save, Update and the keyboard Done action parse the target the same way, with unparsable
 * text becoming 0. Back navigation, including after a success, opens DashboardActivity with
 * navigation extra 2.
 */
package id.co.sm.smcamera.navP2CRUD;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.R;
import id.co.sm.smcamera.applock.BaseActivity;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.dashboard.DashboardActivity;
import id.co.sm.smcamera.util.LocaleHelper;

public class P2CRUDActivity extends BaseActivity implements View.OnClickListener, P2CRUDContract.P2CRUDView {

    /**
     * Set by P2CRUDActivity_MembersInjector during onCreate and null until inject runs.
     */
    CrudPresenter presenter;
    AppPreferences sessionRepository;

    private Toolbar toolbar;
    private EditText numberEdit, targetEdit;
    private Spinner programSpinner, brandSpinner, statusSpinner;
    private View statusLine;
    private CoordinatorLayout mainContent;
    private Button saveButton, updateButton, deleteButton;
    private Snackbar snackbar;
    private ProgressDialog progressDialog;
    /**
     * Record being edited, read from the intent in edit mode. It stays null in add mode, where
     * Update and Delete are hidden.
     */
    private P2Model p2Entity;
    /**
     * Last parsed target, shared by every save and update path; 0 stands for empty or unparsable
     * input.
     */
    private int target = 0;
    private ArrayAdapter<String> programAdapter, brandAdapter, statusAdapter;
    private Resources resources;
    private User userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2_crud);

        // Defaults to false, so an intent without the extra opens the add form.
        final boolean isUpdate = getIntent().getBooleanExtra("isUpdate", false);

        // Injection must come before any listener can fire, because every action handler calls
        // presenter and the update paths also read sessionRepository.
        DaggerP2CRUDComponent.builder()
                .setAppComponent(((App) getApplicationContext()).getAppComponent())
                .setModule(new P2CRUDModule(this))
                .build().inject(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Android normally runs with assertions disabled, so a missing action bar would show up as
        // a NullPointerException on the next line.
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        numberEdit = findViewById(R.id.p2_number);
        targetEdit = findViewById(R.id.target);
        programSpinner = findViewById(R.id.program_p2);
        brandSpinner = findViewById(R.id.brand);
        statusSpinner = findViewById(R.id.status);
        statusLine = findViewById(R.id.status_line);
        mainContent = findViewById(R.id.main_content);
        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        updateButton = findViewById(R.id.update);
        updateButton.setOnClickListener(this);
        deleteButton = findViewById(R.id.delete);
        deleteButton.setOnClickListener(this);

        progressDialog = new ProgressDialog(this);

        resources = getResources();

        // Only digits are accepted; any other input is discarded
        final InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence chars = null;
                for (int i = start; i < end; i++) {
                    if (!Character.isDigit(source.charAt(i))) {
                        chars = "";
                        break;
                    }
                }
                return chars;
            }
        };

        // The number is capped at 6 digits. With the interactor's minimum of 5, only 5 or 6 digit
        // numbers get through.
        numberEdit.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(6)});
        // Two digits cap the target at 99. The interactor also rejects 0, leaving 1 to 99.
        targetEdit.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(2)});

        // Adapters must exist before fillForm, which looks up positions through programAdapter and
        // brandAdapter.
        initBrandSpinner();
        initProgramSpinner();

        if (isUpdate) {
            p2Entity = getIntent().getParcelableExtra("P2Parcelable");
            statusSpinner.setVisibility(View.VISIBLE);
            statusLine.setVisibility(View.VISIBLE);
            updateButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
            getSupportActionBar().setTitle(resources.getString(R.string.title_edit_p2));
            // The status spinner gets its adapter only in this branch, because add mode hides it
            // and never reads it.
            initStatusSpinner();
            fillForm();
        } else {
            statusSpinner.setVisibility(View.GONE);
            statusLine.setVisibility(View.GONE);
            updateButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle(resources.getString(R.string.title_add_p2));
        }

        // Pressing Done on the target keyboard submits the form without a button press.
        targetEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;

                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    // The add path repeats what the Save button does.
                    if (!isUpdate) {

                        try {
                            target = Integer.parseInt(targetEdit.getText().toString());
                        } catch (NumberFormatException e) {
                            target = 0;
                        }
                        presenter.add(numberEdit.getText().toString(), programSpinner.getSelectedItem().toString(),
                                brandSpinner.getSelectedItem().toString(), target);
                    } else {

                        // Starts as true. If the target fails to parse, the status read below is
                        // skipped and the model is built with true in that slot.
                        boolean isClose = true;

                        try {
                            target = Integer.parseInt(targetEdit.getText().toString());
                            isClose = statusSpinner.getSelectedItemPosition() != 0;
                        } catch (NumberFormatException e) {
                            target = 0;
                        }

                        // The user is read fresh on each submit so the model carries the current
                        // user's id.
                        userSession = sessionRepository.getUser();

                        P2Model p2Model = new P2Model(programSpinner.getSelectedItem().toString(),
                                brandSpinner.getSelectedItem().toString(),
                                numberEdit.getText().toString(),
                                isClose, target, 0,
                                userSession.getId());
                        // Unlike the Update button, this path calls update without the
                        // confirmation dialog for status position 0.
                        presenter.update(p2Entity, p2Model);
                    }

                    // Returning true consumes the Done action so the keyboard's default handling
                    // does not also run.
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy; onCreate builds a new component and presenter each time the
        // activity is created.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        progressDialog.setTitle(getResources().getString(R.string.in_progress));
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the user cannot dismiss it; only hideProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showNumberError(String message) {
        numberEdit.setError(message);
        // The cursor moves to the end of the current text so the user can keep typing after the
        // error appears.
        numberEdit.setSelection(numberEdit.getText().length());
        numberEdit.requestFocus();
    }

    @Override
    public void showProgramError(String message) {
        snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void showBrandError(String message) {
        snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void showTargetError(String message) {
        targetEdit.setError(message);
        targetEdit.setSelection(targetEdit.getText().length());
        targetEdit.requestFocus();
    }

    @Override
    public void showCannotClose(String message) {
        snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void showSuccessAndClose(String string) {
        snackbar = Snackbar.make(mainContent, string, Snackbar.LENGTH_LONG);
        snackbar.show();
        // Leaves through the overridden onBackPressed, which starts the dashboard instead of
        // finishing this screen.
        onBackPressed();
    }

    @Override
    public void showErrorMessage(String message) {
        snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void showUpdatedAndClose(String message) {
        snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.show();
        onBackPressed();
    }

    @Override
    public void showValidationMessage(String message) {
        snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void showSuccessAndOpenDashboard(String message) {
        snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.show();
        // Same dashboard target and extra as onBackPressed, but with the opposite slide animation.
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("navigation", 2);
        ContextCompat.startActivity(this, intent, null);
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void showNotice(String string) {
        // Unlike the other message methods, this one does not keep the snackbar in the field.
        Snackbar.make(mainContent, string, Snackbar.LENGTH_LONG).show();
    }

    public void initProgramSpinner() {
        resources = getResources();
        // Items appear in the array's resource order. fillForm finds a saved program by matching
        // these exact strings.
        String[] namaProgram = resources.getStringArray(R.array.nama_program);
        programAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, namaProgram);
        programAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        programSpinner.setAdapter(programAdapter);
    }

    public void initBrandSpinner() {
        resources = getResources();
        // Same setup as the program spinner. A saved brand must match one of these strings for
        // fillForm to select it.
        String[] arrayBrand = resources.getStringArray(R.array.brand);
        brandAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, arrayBrand);
        brandAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        brandSpinner.setAdapter(brandAdapter);
    }

    public void initStatusSpinner() {
        resources = getResources();
        // Status positions carry meaning: fillForm puts open records at 1 and closed ones at 0,
        // and the update paths read the position back.
        String[] arrayStatus = resources.getStringArray(R.array.status);
        statusAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, arrayStatus);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
    }

    /**
     * Requires p2Entity and the program and brand adapters to be set. getPosition returns -1 when
     * the stored program or brand is not in the array.
     */
    public void fillForm() {
        numberEdit.setText(p2Entity.getNumber());
        targetEdit.setText(String.valueOf(p2Entity.getTarget()));
        int indexProgramSpinner = programAdapter.getPosition(p2Entity.getProgram());
        programSpinner.setSelection(indexProgramSpinner);
        int indexBrandSpinner = brandAdapter.getPosition(p2Entity.getBrand());
        brandSpinner.setSelection(indexBrandSpinner);

        // Open records select position 1 and closed ones position 0. The update paths treat
        // position 0 as the case that needs a closing confirmation.
        int status = p2Entity.isOpen() ? 1 : 0;
        statusSpinner.setSelection(status);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; only save, update and delete register this
        // listener.
        switch (view.getId()) {
            case R.id.save:

                // An empty target fails to parse and counts as 0, so the interactor rejects it with a
                // target error.
                try {
                    target = Integer.parseInt(targetEdit.getText().toString());
                } catch (NumberFormatException e) {
                    target = 0;
                }
                presenter.add(numberEdit.getText().toString(), programSpinner.getSelectedItem().toString(),
                        brandSpinner.getSelectedItem().toString(), target);

                break;
            case R.id.delete:

                // Deletion runs only after the user confirms; Cancel just closes the dialog.
                final AlertDialog.Builder alertDeleteP2Builder = new AlertDialog.Builder(this);
                alertDeleteP2Builder.setTitle(getResources().getString(R.string.title_exit_application))
                        .setMessage(getResources().getString(R.string.message_delete))
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                presenter.delete(p2Entity);
                                dialog.dismiss();
                            }
                        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
                break;

            case R.id.update:
                try {
                    target = Integer.parseInt(targetEdit.getText().toString());
                } catch (NumberFormatException e) {
                    target = 0;
                }

                // True for any position other than 0. Under fillForm's mapping, position 1 is an
                // open record, so this value fills the same constructor slot that save fills with
                // true for new records.
                final boolean isClose = statusSpinner.getSelectedItemPosition() != 0;

                userSession = sessionRepository.getUser();

                // Built before the dialog, so the confirmation listener uses the form values as
                // they were when Update was pressed.
                final P2Model p2Model = new P2Model(programSpinner.getSelectedItem().toString(),
                        brandSpinner.getSelectedItem().toString(),
                        numberEdit.getText().toString(),
                        isClose, target, 0,
                        userSession.getId());

                // Status position 0 asks for confirmation before calling update; any other
                // position updates straight away.
                if (!isClose) {
                    AlertDialog.Builder alertClosingP2Builder = new AlertDialog.Builder(this);
                    alertClosingP2Builder.setTitle(getResources().getString(R.string.title_exit_application))
                            .setMessage(getResources().getString(R.string.message_p2_change_close))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    presenter.update(p2Entity, p2Model);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    presenter.update(p2Entity, p2Model);
                }
                break;
        }
    }

    /**
     * mengatur fungsi tombol back dan untuk kembali ke activity parent nya
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean keluar;

        switch (item.getItemId()) {
            // The home arrow goes through onBackPressed, so it opens the dashboard the same way
            // the back key does.
            case android.R.id.home:
                onBackPressed();
                keluar = true;
                break;
            default:
                keluar = super.onOptionsItemSelected(item);
        }
        return keluar;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this does not finish the screen. Each call starts
        // DashboardActivity with navigation extra 2.
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("navigation", 2);
        ContextCompat.startActivity(this, intent, null);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language before the activity uses it, so resources
        // loaded later, spinner arrays included, follow that locale.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase));
    }
}
