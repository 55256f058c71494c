/*
 * A settings dialog that lets the user pick internal or external storage for the app's files,
 * using a radio group that opens with the current AppPreferences choice checked. When the user
 * taps save, the chosen label is matched against the two localized string resources. If the choice
 * differs from the stored flag, the flag is flipped and MoveActivity is started with isUpdate set
 * to false. External storage can only be chosen when StorageUtils reports at least one mount
 * point. The dialog dismisses itself after the click is handled.
 */
package id.co.sm.smcamera.navsetting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.move.MoveActivity;
import id.co.sm.smcamera.util.StorageUtils;

public class InternalStorageDialog extends Dialog implements View.OnClickListener {

    /**
     * Used for its application context, which starts MoveActivity and shows toasts, and for
     * overridePendingTransition on the calling screen.
     */
    public Activity activity;
    public Button saveButton;
    private RadioGroup radioGroup;
    private RadioButton selectedRadio;
    private AppPreferences preferences;

    public InternalStorageDialog(Activity activity, AppPreferences preferences) {
        super(activity);
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_internal_storage);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        // A true flag checks R.id.in and a false flag checks R.id.ex, so the dialog shows the
        // stored choice each time onCreate runs.
        if (preferences.getInternalStorage()) {
            radioGroup.check(R.id.in);
        } else {
            radioGroup.check(R.id.ex);
        }
        saveButton = (Button) findViewById(R.id.save);
        // The dialog is its own click listener, and onClick picks the handler by the clicked
        // view's id.
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                // get selected radio button from radioGroup
                selectedRadio = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                // The selection is found by comparing the button's displayed text with the
                // localized resource string, so the radio labels in the layout must match those
                // resources exactly.
                if (selectedRadio.getText().equals(getContext().getResources().getString(R.string.internal_storage))) {
                    // MoveActivity is started only when the choice changes. Picking the option
                    // that is already stored just shows the toast.
                    if (!preferences.getInternalStorage()) {
                        preferences.setInternalStorage(true);
                        Intent moveIntent = new Intent(activity.getApplicationContext(), MoveActivity.class);
                        // NEW_TASK is needed here because the activity is started from the
                        // application context rather than from an Activity.
                        moveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        moveIntent.putExtra("isUpdate", false);
                        ContextCompat.startActivity(activity.getApplicationContext(), moveIntent, null);
                        activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                    }
                    // Toast the Radio Button Text
                    Toast.makeText(activity.getApplicationContext(), selectedRadio.getText(), Toast.LENGTH_SHORT).show();
                } else if (selectedRadio.getText().equals(getContext().getResources().getString(R.string.external_storage))) {
                    // With an empty mount-point list, the preference stays unchanged and the
                    // no-external-memory message is shown instead.
                    if (StorageUtils.getMountPoints().size() > 0) {
                        if (preferences.getInternalStorage()) {
                            preferences.setInternalStorage(false);
                            Intent moveIntent = new Intent(activity.getApplicationContext(), MoveActivity.class);
                            moveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            moveIntent.putExtra("isUpdate", false);
                            ContextCompat.startActivity(activity.getApplicationContext(), moveIntent, null);
                            activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                        }
                        // Toast the Radio Button Text
                        Toast.makeText(activity.getApplicationContext(), selectedRadio.getText(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), getContext().getResources().getString(R.string.no_external_memmory), Toast.LENGTH_SHORT).show();
                    }
                }



                break;
            default:
                break;
        }
        // Runs for every click, including ids that fall into the default branch.
        dismiss();
    }
}
