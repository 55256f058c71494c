/*
 * Lets the user pick the auto-lock timeout from four radio buttons, then relaunches the app. The
 * chosen value is saved both to AppPreferences and to the running AppLockManager strategy. The
 * button checked on opening is derived from the stored value, while the value saved is derived
 * from the checked button's position in its group. Both mappings must therefore list the same four
 * values in the same order.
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

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.applock.AppLockManager;
import id.co.sm.smcamera.settings.AppPreferences;

public class AutoLockDialog extends Dialog implements View.OnClickListener
{
    public Activity activity;
    public Button saveButton;

    private RadioGroup radioGroup;
    private RadioButton selectedRadio;
    private AppPreferences preferences;

    public AutoLockDialog(Activity activity, AppPreferences preferences)
    {
        super(activity);
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_automatically_lock);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

        // Only the values 30000, 60000, 120000 and 0 map to a button. Any other stored value
        // leaves the group with nothing checked.
        long currentAutoLock = preferences.getAutoLock();
        if(currentAutoLock == 30000)
            radioGroup.check(R.id.rb1);
        else if(currentAutoLock == 60000)
            radioGroup.check(R.id.rb2);
        else if(currentAutoLock == 120000)
            radioGroup.check(R.id.rb3);
        else if(currentAutoLock == 0)
            radioGroup.check(R.id.rb4);

        saveButton = (Button) findViewById(R.id.save);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.save:

                // The value saved depends on the button's position among radioGroup's children,
                // not on its id. With nothing checked, the id is -1, no view is found,
                // indexOfChild returns -1 and the default branch saves nothing, yet the restart
                // below still runs.
                selectedRadio = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                int radioIndex = radioGroup.indexOfChild(selectedRadio);
                switch (radioIndex)
                {
                    case 0:
                        preferences.setAutoLock(30000);
                        // The preference and the lock strategy always receive the same value, so
                        // they agree. For example, index 1 writes 60000 to both.
                        AppLockManager.getInstance().getStrategy().setLockTimeout(30000L);
                        break;
                    case 1:
                        preferences.setAutoLock(60000);
                        AppLockManager.getInstance().getStrategy().setLockTimeout(60000L);
                        break;
                    case 2:
                        preferences.setAutoLock(120000);
                        AppLockManager.getInstance().getStrategy().setLockTimeout(120000L);
                        break;
                    case 3:
                        preferences.setAutoLock(0);
                        AppLockManager.getInstance().getStrategy().setLockTimeout(0L);
                        break;
                    default:
                        break;
                }

                // The app's launch intent is started from the application context, which needs
                // NEW_TASK to start an activity. The current activity is finished just before the
                // start.
                Intent intent = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.finish();
                ContextCompat.startActivity(activity.getApplicationContext(), intent, null);
                activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                break;
            default:
                break;
        }

        // Runs for every click, including ids other than save.
        dismiss();
    }
}
