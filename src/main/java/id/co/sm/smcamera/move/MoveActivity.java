/*
 * Walks the user through a move of stored pictures: a confirmation form, then a loading form, then
 * either a continue form on success or the confirmation form again with failure text. onCreate
 * builds its own component and passes the activity in as the view, so presenter and settings are
 * set before any button exists. The presenter drives showLoading, showBackupSuccess and
 * showBackupFailure, and each of these leaves one of the three forms visible.
 */
package id.co.sm.smcamera.move;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.R;
import id.co.sm.smcamera.applock.BaseActivity;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.dashboard.DashboardActivity;

public class MoveActivity extends BaseActivity implements MoveContract.MoveView {
    MovePresenter presenter;

    AppPreferences settings;

    private Toolbar toolbar;
    LinearLayout loadingForm,confirmationForm, continueForm;
    TextView titleView,descView;
    Button noButton, yesButton, continueButton;
    /**
     * Taken from the "isUpdate" intent extra; when it is false, the toolbar is hidden.
     */
    boolean isUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move);

        isUpdate = getIntent().getBooleanExtra("isUpdate", false);

        // Sets presenter and settings, which the button listeners below depend on, so this must
        // stay ahead of any user click.
        DaggerMoveComponent.builder()
                .appComponent(((App)getApplicationContext()).getAppComponent())
                .moveModule(new MoveModule(this))
                .build()
                .inject(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        super.setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_Profile));

        confirmationForm = (LinearLayout) findViewById(R.id.confimation_form);
        loadingForm = (LinearLayout) findViewById(R.id.move_loading);
        continueForm = (LinearLayout) findViewById(R.id.continue_form);

        titleView = (TextView) findViewById(R.id.title);
        descView = (TextView) findViewById(R.id.desc);

        // Initial state: only the confirmation form is shown, with the backup title and
        // description.
        confirmationForm.setVisibility(View.VISIBLE);
        loadingForm.setVisibility(View.GONE);
        continueForm.setVisibility(View.GONE);

        titleView.setText(getResources().getString(R.string.title_backup));
        descView.setText(getResources().getString(R.string.desc_backup));

        noButton = (Button) findViewById(R.id.no);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining clears the moveable flag, so a later SdCardMover run no longer takes
                // the Pictures folder as its source.
                settings.setMoveable(false);
                openDashboard();
            }
        });

        yesButton = (Button) findViewById(R.id.yes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading form appears at once. A result form appears only after the
                // presenter's own delay plus the 3000 ms delay in the result methods below.
                presenter.startMove();
            }
        });

        continueButton = (Button) findViewById(R.id.continue_);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDashboard();
            }
        });

        if(!isUpdate)
        {
            toolbar.setVisibility(View.GONE);

        }
        else
        {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the dashboard in a new task with navigation extra 1 and a left-to-right slide
     * animation.
     */
    public void openDashboard() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("navigation", 1);
        ContextCompat.startActivity(
                MoveActivity.this,
                intent,
                null
        );
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void showLoading() {
        confirmationForm.setVisibility(View.GONE);
        loadingForm.setVisibility(View.VISIBLE);
        continueForm.setVisibility(View.GONE);
    }

    @Override
    public void showBackupFailure() {
        // Holds the loading form for 3000 ms more, then brings back the confirmation form with
        // failure text, so Yes can be pressed again to retry.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                confirmationForm.setVisibility(View.VISIBLE);
                loadingForm.setVisibility(View.GONE);
                continueForm.setVisibility(View.GONE);

                titleView.setText(getResources().getString(R.string.title_backup_failure));
                descView.setText(getResources().getString(R.string.desc_backup_failure));
            }
        }, 3000);
    }

    @Override
    public void showBackupSuccess() {
        // After the same 3000 ms wait, only the continue form stays visible, and its button leads
        // to the dashboard.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                confirmationForm.setVisibility(View.GONE);
                loadingForm.setVisibility(View.GONE);
                continueForm.setVisibility(View.VISIBLE);

                titleView.setText(getResources().getString(R.string.title_backup_success));
                descView.setText(getResources().getString(R.string.desc_backup_success));
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this activity once the move ends.
        presenter.detachView();
    }
}
