/*
 * A dialog for choosing the app language. Its radio group opens on the stored code, "in" or "en".
 * On save it toasts the chosen label, maps that label to a language code in AppPreferences, and
 * relaunches the app's own launch intent with CLEAR_TOP and NEW_TASK so the screens are rebuilt,
 * then dismisses itself.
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

public class LanguageDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public Button saveButton;
    private RadioGroup radioGroup;
    private RadioButton selectedRadio;
    private AppPreferences preferences;

    public LanguageDialog(Activity activity, AppPreferences preferences) {
        super(activity);
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_language);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        // Any stored value other than "in" or "en" leaves no radio button checked.
        if(preferences.getLanguage().equals("in")){
            radioGroup.check(R.id.in);
        } else if(preferences.getLanguage().equals("en")) {
            radioGroup.check(R.id.en);
        }
        saveButton = (Button) findViewById(R.id.save);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                // get selected radio button from radioGroup
                selectedRadio = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                // Toast the Radio Button Text
                Toast.makeText(activity.getApplicationContext(), selectedRadio.getText(), Toast.LENGTH_SHORT).show();

                // "Indonesia" maps to "in", while "English" and "Inggris" both map to "en". Any
                // other label leaves the stored language as it was, but the app is still
                // relaunched below.
                if(selectedRadio.getText().equals("Indonesia")){
                    preferences.setLanguage("in");
                } else if(selectedRadio.getText().equals("English") || selectedRadio.getText().equals("Inggris")) {
                    preferences.setLanguage("en");
                }
                System.gc();
                // Builds the launcher intent of this app's own package, so the restart opens at
                // the app's entry screen.
                Intent mStartActivity = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName() );
                // CLEAR_TOP removes the activities above the launched one in its task, and
                // NEW_TASK is needed because the start uses the application context.
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextCompat.startActivity(activity.getApplicationContext(), mStartActivity, null);

                activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);

                break;
            default:
                break;
        }
        dismiss();
    }
}
