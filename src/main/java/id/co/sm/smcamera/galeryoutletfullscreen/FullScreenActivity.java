/*
 * Reads the outlet, P2 data, week, date, start position and image paths from the launching intent.
 * It builds its Dagger component to get a presenter and database, and hands the paths to
 * FullScreenPagerAdapter. The adapter's delete button calls confirmDelete here, and a confirmed
 * delete goes to FullScreenPresenter.delete. The presenter answers through the View methods:
 * progress, then onDeleted or showError.
 */
package id.co.sm.smcamera.galeryoutletfullscreen;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.R;
import id.co.sm.smcamera.applock.BaseActivity;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.galeryoutlet.GaleryOutletActivity;
import id.co.sm.smcamera.util.LocaleHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Full-screen pager over one outlet's images. A delete asks for confirmation first, and both a
 * delete and back reopen the outlet gallery and close this screen.
 */
public class FullScreenActivity extends BaseActivity implements FullScreenContract.DeleteRequestListener, FullScreenContract.View {

    private FullScreenPagerAdapter adapter;

    private ViewPager viewPager;

    private ProgressDialog progressDialog;

    private Outlet outletModel = new Outlet();
    private P2Model p2Model = new P2Model();
    private int week;
    private String date;

    /**
     * Package-private rather than private so FullScreenActivityMembersInjector can assign it; this
     * field and database stay null until injectMembers runs in onCreate.
     */
    FullScreenPresenter presenter;
    DatabaseHandler database;
    private boolean isToday = Boolean.FALSE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_image);

        outletModel = getIntent().getParcelableExtra("outletModel");
        p2Model = getIntent().getParcelableExtra("P2Parcelable");

        FullScreenComponent component = DaggerFullScreenComponent.builder()
                .appComponent(((App) getApplicationContext()).getAppComponent())
                .module(new FullScreenModule(FullScreenActivity.this))
                .build();
        // Must come before the week lookup below, since database is null until this call.
        component.injectMembers(FullScreenActivity.this);

        // Without a week extra, week defaults to the current week, so the check below always
        // reaches the date comparison.
        week = getIntent().getIntExtra("week", database.getCurrentWeek());
        date = getIntent().getStringExtra("date");

        // isToday is set only when week is not earlier than the current week and date matches
        // today formatted as dd-MM-yyyy in the Indonesian locale; a past week leaves it false
        // whatever the date.
        if (database.getCurrentWeek() <= week) {
            if (date.equals(new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID")).format(new Date())))
                isToday = Boolean.TRUE;
        }
        viewPager = (ViewPager) findViewById(R.id.pager);

        Intent i = getIntent();
        int position = i.getIntExtra("position", 0);
        ArrayList<String> filePathStrings = i.getStringArrayListExtra("url");

        // The activity is passed twice: once as the Context for inflation and image loading, and
        // once as the listener whose confirmDelete the delete button calls.
        adapter = new FullScreenPagerAdapter(this, filePathStrings, this);

        viewPager.setAdapter(adapter);

        // displaying selected image first
        viewPager.setCurrentItem(position);

        // Created last, but before any delete can run, since showProgress is reached only after
        // the user confirms a delete.
        progressDialog = new ProgressDialog(this);
    }

    @Override
    public void showProgress() {
        progressDialog.setTitle(getResources().getString(R.string.in_progress));
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the spinner stays until the presenter's success or failure callback
        // calls hideProgress.
        progressDialog.setCancelable(Boolean.FALSE);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onDeleted(String filePathString) {
        System.gc();
        Intent gallery = new Intent(this, GaleryOutletActivity.class);
        gallery.putExtra("outletModel", outletModel);
        gallery.putExtra("P2Parcelable", p2Model);
        ContextCompat.startActivity(this, gallery, null);
        // Differs from onBackPressed only in the transition: here the gallery enters from the
        // left.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        finish();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void confirmDelete(final String filePathString) {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.title_exit_application))
                .setMessage(getResources().getString(R.string.message_delete))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the week and date read in onCreate along with the outlet, and the
                        // model uses them with the outlet's id for its record update.
                        presenter.delete(outletModel, week, date, filePathString);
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

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.applySavedLanguage becomes this activity's base, so
        // the strings fetched through getResources come from it.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase));
    }


    @Override
    public void onBackPressed() {
        System.gc();
        Intent gallery = new Intent(this, GaleryOutletActivity.class);
        gallery.putExtra("outletModel", outletModel);
        gallery.putExtra("P2Parcelable", p2Model);
        ContextCompat.startActivity(this, gallery, null);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        finish();
    }
}
