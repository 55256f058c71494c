/*
 * Shows a dialog with no title bar, containing the app name, its version and two fixed credit
 * lines, all filled in when the dialog is first created.
 */
package id.co.sm.smcamera.navsetting;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import id.co.sm.smcamera.R;

public class AboutDialog extends Dialog
{
    public Activity activity;
    TextView authorText;
    TextView developerText;
    TextView applicationText;

    public AboutDialog(Activity activity)
    {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_about_application);
        // If the package lookup fails, the exception is only printed and the version falls back to
        // an empty string. The heading then reads as the app name followed by a space.
        PackageInfo packageInfo = null;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String versionName = packageInfo != null ? packageInfo.versionName : "";

        applicationText = (TextView) findViewById(R.id.application);
        applicationText.setText(activity.getResources().getString(R.string.app_name) + " " + versionName);
        authorText = (TextView) findViewById(R.id.txt_author);
        developerText = (TextView) findViewById(R.id.txt_developer);

        // These texts are fixed strings rather than resources, so they do not change with the app
        // language.
        authorText.setText("John Doe");
        developerText.setText("Jane Roe");
    }
}
