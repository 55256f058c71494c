/*
 * Lets the user choose one of four image sizes. Opening the dialog checks the button that matches
 * the stored compress type. Saving stores the checked button's index together with a fixed pair of
 * dimensions.
 */
package id.co.sm.smcamera.navsetting;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.settings.AppPreferences;

public class ImageQualityDialog extends Dialog implements View.OnClickListener
{
    public Activity activity;
    public Button saveButton;

    private RadioGroup radioGroup;
    private RadioButton selectedRadio;
    private AppPreferences preferences;

    public ImageQualityDialog(Activity activity, AppPreferences preferences)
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
        setContentView(R.layout.dialog_image_quality);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

        // set radio_button according to preferences
        switch (preferences.getCompressType())
        {
            // A value outside 0 to 3 matches no case and leaves every button unchecked.
            case 0:
                radioGroup.check(R.id.no_compress);
                break;
            case 1:
                radioGroup.check(R.id.large);
                break;
            case 2:
                radioGroup.check(R.id.medium);
                break;
            case 3:
                radioGroup.check(R.id.small);
                break;
        }

        saveButton = (Button) findViewById(R.id.save);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.save:

                // The checked button's index among radioGroup's children is both the value stored
                // and the key for the dimensions. With nothing checked, the index is -1, no case
                // matches and nothing is saved, but the dialog is still dismissed.
                selectedRadio = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                int quality = radioGroup.indexOfChild(selectedRadio);
                switch (quality)
                {
                    // Every pair keeps the same 3:4 ratio, shrinking from 1200 and 1600 down to
                    // 480 and 640; for example, index 2 stores 600 and 800. For a saved choice to
                    // show as checked next time, getCompressType must return this index and the
                    // layout must keep no_compress, large, medium, small in that child order.
                    case 0:
                        preferences.setImageSettings(quality, 1200F, 1600F);
                        break;
                    case 1:
                        preferences.setImageSettings(quality, 768F, 1024F);
                        break;
                    case 2:
                        preferences.setImageSettings(quality, 600F, 800F);
                        break;
                    case 3:
                        preferences.setImageSettings(quality, 480F, 640F);
                        break;
                }

                break;
            default:
                break;
        }

        dismiss();
    }
}
