/*
 * Screen with two roles chosen by intent extras: a username and password form that hands its input
 * to the presenter, and a four-box PIN keypad for enabling, disabling, changing or checking an
 * app-lock PIN. onCreate injects the presenter and preferences through DaggerLoginComponent, reads
 * the extras, wires filters and listeners and shows one of the two pages. Keypad presses fill the
 * boxes in focus order and, once all four hold a digit, checkPin acts on the mode kept in type,
 * using the AppLockManager strategy and finishing with RESULT_OK on success. The activity is also
 * the presenter's LoginView, so login results come back through showProgress, showSuccess and the
 * other view methods.
 */
package id.co.sm.smcamera.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.R;
import id.co.sm.smcamera.applock.AppLockManager;
import id.co.sm.smcamera.applock.BaseActivity;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.LocaleHelper;

public class LoginActivity extends BaseActivity implements OnClickListener, LoginContract.LoginView {

    /**
     * presenter and userSession are set by LoginActivity_MembersInjector during inject() in
     * onCreate; neither is usable before that call.
     */
    LoginPresenter presenter;
    AppPreferences userSession;

    private RelativeLayout loginPage;
    private LinearLayout appLockPage;
    private EditText usernameField;
    private EditText passwordField;
    private CoordinatorLayout mainContent;
    private ProgressDialog progressDialog;
    private Snackbar snackbar;

    /**
     * The four PIN boxes, each holding at most one digit; whichever box has focus is the one the
     * next key press fills.
     */
    protected EditText pinBox1 = null;
    protected EditText pinBox2 = null;
    protected EditText pinBox3 = null;
    protected EditText pinBox4 = null;
    /**
     * Shared by all four boxes: a one-character LengthFilter followed by digitFilter.
     */
    protected InputFilter[] pinFilters = null;
    protected TextView messageView = null;
    /**
     * PIN mode from the "type" extra: 0 enable, 1 disable, 2 change, 3 unlock; it stays -1 when no
     * extras were passed, and then checkPin does nothing beyond clearing the boxes.
     */
    private int type = -1;
    /**
     * From the "islogin" extra; true shows the username and password page, false the PIN page.
     */
    private boolean isLogin = false;
    /**
     * First of the two entries in enable mode; null means the next complete PIN is taken as the
     * first entry.
     */
    private String firstPin = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The activity itself goes into LoginModule as the LoginView the presenter will talk to;
        // the cast expects the application object to be App.
        LoginComponent loginComponent = DaggerLoginComponent.builder()
                .appComponent(((App)getApplicationContext()).getAppComponent())
                .loginModule(new LoginModule(this))
                .build();
        // Everything below that reaches the presenter depends on this call having filled the
        // injected fields.
        loginComponent.inject(this);

        Bundle bundle = getIntent().getExtras();
        messageView = findViewById(R.id.tv_message);
        // Without extras the message keeps its layout text, isLogin stays false and type stays -1,
        // so the PIN page shows with no mode.
        if (bundle != null) {
            String message = bundle.getString("message");
            if(message != null)
                messageView.setText(message);
            else
                messageView.setText(getResources().getString(R.string.enter_password));

            isLogin = bundle.getBoolean("islogin", false);
            type = bundle.getInt("type", -1);
        }

        loginPage = findViewById(R.id.login_page);
        appLockPage = findViewById(R.id.applock_page);

        usernameField = findViewById(R.id.username);
        passwordField  = findViewById(R.id.password);
        mainContent = findViewById(R.id.main_content);
        findViewById(R.id.login).setOnClickListener(this);
        progressDialog = new ProgressDialog(this);

        // Rejects the whole inserted text if any character in it is not a letter or digit;
        // returning null keeps the insertion as typed. Example: pasting "AB-1" inserts nothing,
        // while "AB1" goes through.
        InputFilter charFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };

        // Filters run in order: the character check, then a 20-character cap, then upper-casing,
        // so typing "ab1" stores "AB1".
        usernameField.setFilters(new InputFilter[] {charFilter, new InputFilter.LengthFilter(20), new InputFilter.AllCaps()});

        // The keyboard's Done action on the password field submits the form the same way as the
        // login button; other actions are left to the default handling.
        passwordField.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onClick(v);
                    handled = true;
                }
                return handled;
            }
        });

        // Initialize digit filters
        pinFilters = new InputFilter[2];
        // digitFilter is an instance field initialised during construction, so it is already set
        // by the time onCreate runs.
        pinFilters[0] = new InputFilter.LengthFilter(1);
        pinFilters[1] = digitFilter;

        // Setup the pin fields
        pinBox1 = findViewById(R.id.password_1);
        // Every box must go through setupPinField before the keypad is used, since that installs
        // the filters, the touch reset and the focus styling.
        setupPinField(pinBox1);
        pinBox2 = findViewById(R.id.password_2);
        setupPinField(pinBox2);
        pinBox3 = findViewById(R.id.password_3);
        setupPinField(pinBox3);
        pinBox4 = findViewById(R.id.password_4);
        setupPinField(pinBox4);

        // Only one of the two pages is visible at a time.
        if(isLogin){
            loginPage.setVisibility(View.VISIBLE);
            appLockPage.setVisibility(View.GONE);
        }
        else{
            loginPage.setVisibility(View.GONE);
            appLockPage.setVisibility(View.VISIBLE);
        }

        // Setup the keypad
        findViewById(R.id.button0).setOnClickListener(digitListener);
        // All ten digit buttons share digitListener, which tells them apart by view id.
        findViewById(R.id.button1).setOnClickListener(digitListener);
        findViewById(R.id.button2).setOnClickListener(digitListener);
        findViewById(R.id.button3).setOnClickListener(digitListener);
        findViewById(R.id.button4).setOnClickListener(digitListener);
        findViewById(R.id.button5).setOnClickListener(digitListener);
        findViewById(R.id.button6).setOnClickListener(digitListener);
        findViewById(R.id.button7).setOnClickListener(digitListener);
        findViewById(R.id.button8).setOnClickListener(digitListener);
        findViewById(R.id.button9).setOnClickListener(digitListener);
        findViewById(R.id.button_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPin();
            }
        });
        findViewById(R.id.button_erase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                erasePin();
            }
        });

        // Add the slide up animation
        overridePendingTransition(R.anim.slide_up, R.anim.nothing);

        // Set title
        switch (type) {
            // Only modes 0 to 3 set a title; any other type keeps the default one.
            case 0:
                setTitle("Enable password");
                break;
            case 1:
                setTitle("Disable password");
                break;
            case 2:
                setTitle("Change password");
                break;
            case 3:
                setTitle("Unlock password");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns the current mode, which can change from 2 to 0 once the old PIN is confirmed in
     * checkPin.
     */
    public int getType(){
        return type;
    }

    /**
     * Runs when all four boxes are filled: joins them into one four-digit string, empties the
     * boxes, then acts on type. Example in change mode: entering the old PIN 1234 correctly
     * switches type to 0, after which two matching entries of a new PIN save it and finish with
     * RESULT_OK.
     */
    protected void checkPin(){
        // Get the pin code
        String pinCode = pinBox1.getText().toString()
                + pinBox2.getText().toString()
                + pinBox3.getText().toString()
                + pinBox4.getText();

        // The boxes are emptied before any comparison, so every outcome, match or not, leaves a
        // blank form focused on the first box.
        pinBox1.setText("");
        pinBox2.setText("");
        pinBox3.setText("");
        pinBox4.setText("");
        pinBox1.requestFocus();

        switch (type) {
            case 0: // enable: the PIN has to be entered twice
                if (null == firstPin) {
                    messageView.setText(R.string.reenter_password);
                    firstPin = pinCode;
                } else {
                    if (pinCode.equals(firstPin)) {
                        setResult(RESULT_OK);
                        AppLockManager.getInstance().getStrategy().setPassword(pinCode);
                        finish();
                    } else {
                        // A mismatch discards the first entry, so the enable sequence starts over
                        // with two fresh entries.
                        firstPin = null;
                        messageView.setText(R.string.enter_password);
                        showWrongPassword();
                    }
                }
                break;
            case 1: // disable
                if (AppLockManager.getInstance().getStrategy().checkPassword(pinCode)) {
                    setResult(RESULT_OK);
                    AppLockManager.getInstance().getStrategy().setPassword(null);
                    finish();
                } else {
                    showWrongPassword();
                }
                break;
            case 2: // change: after the old PIN matches, continue as enable
                if(AppLockManager.getInstance().getStrategy().checkPassword(pinCode)){
                    messageView.setText(R.string.enter_password);
                    // firstPin is still null at this point, so the next complete PIN becomes the
                    // first entry of the new one.
                    type = 0;
                } else {
                    showWrongPassword();
                }
                break;
            case 3: // unlock
                if(AppLockManager.getInstance().getStrategy().checkPassword(pinCode)){
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showWrongPassword();
                }
                break;

        }
    }

    /** OnClick listener for the digit buttons. */
    private OnClickListener digitListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Maps the clicked button's id to its digit, writes it into the focused box, then
            // moves focus on and empties the next box. Example: pressing 5 with the second box
            // focused fills it and focuses the third.
            int digit = -1;
            switch (v.getId()) {
                case R.id.button0:
                    digit = 0;
                    break;
                case R.id.button1:
                    digit = 1;
                    break;
                case R.id.button2:
                    digit = 2;
                    break;
                case R.id.button3:
                    digit = 3;
                    break;
                case R.id.button4:
                    digit = 4;
                    break;
                case R.id.button5:
                    digit = 5;
                    break;
                case R.id.button6:
                    digit = 6;
                    break;
                case R.id.button7:
                    digit = 7;
                    break;
                case R.id.button8:
                    digit = 8;
                    break;
                case R.id.button9:
                    digit = 9;
                    break;
            }
            // The text still passes through pinFilters on setText, so anything but one digit, such
            // as "-1" for an unmapped id, is dropped.
            String code = String.valueOf(digit);
            if(pinBox1.isFocused()){
                pinBox1.setText(code);
                pinBox2.requestFocus();
                pinBox2.setText("");
            } else if(pinBox2.isFocused()){
                pinBox2.setText(code);
                pinBox3.requestFocus();
                pinBox3.setText("");
            } else if(pinBox3.isFocused()){
                pinBox3.setText(code);
                pinBox4.requestFocus();
                pinBox4.setText("");
            } else if(pinBox4.isFocused()){
                pinBox4.setText(code);
            }
            // Checked after every press rather than only on the fourth box, so checkPin runs as
            // soon as no box is empty, whatever order they were filled in.
            if(pinBox4.getText().toString().length() > 0
                    && pinBox3.getText().toString().length() > 0
                    && pinBox2.getText().toString().length() > 0
                    && pinBox1.getText().toString().length() > 0
                    ){
                checkPin();
            }
        }
    };

    // Filter for PIN input
    private InputFilter digitFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Accepts only a single character that parses as 0 to 9; longer inserts and non-digits
            // get an empty replacement. An empty source, as when text is deleted, returns null so
            // the change is kept. Example: "7" stays "7", while "a" throws NumberFormatException
            // and is dropped.
            String filtered = null;
            if (source.length() > 1) {
                filtered = "";
            } else if (source.length() == 0) {
                filtered = null;
            } else {
                filtered = "";
                try {
                    int num = Integer.parseInt(source.toString());
                    if (num >= 0 && num <= 9) {
                        filtered = String.valueOf(num);
                    }
                } catch (NumberFormatException e) {
                    // Nothing to do
                }
            }
            return filtered;
        }
    };

    // Clears the PIN when a pin field is touched
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Touching any box wipes the whole PIN and refocuses the first box; returning false
            // leaves the touch to the view's own handling.
            v.performClick();
            clearPin();
            return false;
        }
    };

    // Setup the EditText field for PIN input
    @Deprecated
    protected void setupPinField (EditText field) {
        // TYPE_NULL keeps the soft keyboard from typing into the box, so digits come from the
        // keypad buttons; the password transformation shows each digit masked.
        field.setInputType(InputType.TYPE_NULL);
        field.setFilters(pinFilters);
        field.setOnTouchListener(touchListener);
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        field.setOnFocusChangeListener(new OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A box that loses focus gets the selected background, marking it as passed;
                // erasePin, clearPin and showWrongPassword put the plain background back.
                if(!hasFocus){
                    // setBackground exists from API 16 on; older versions use
                    // setBackgroundDrawable, and the same check repeats in every background change
                    // below.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        v.setBackground(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background_selected));
                    } else {
                        v.setBackgroundDrawable(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background_selected));
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete is consumed and routed to erasePin so it steps back through the boxes; every
        // other key goes to the default handling.
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                erasePin();
                handled = true;
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /** Erase the digits from the end up to the beginning */
    @Deprecated
    private void erasePin() {
        // Steps focus back one box and empties it, resetting the background of that box and of the
        // one being left. With the first box focused there is nothing before it, so nothing
        // happens. Example: after two digits the third box is focused; erasing clears the second
        // digit and focuses the second box.
        if (pinBox1.isFocused()) {
            // Nothing to do
        } else if (pinBox2.isFocused()) {
            pinBox1.requestFocus();
            pinBox1.setText("");
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                pinBox1.setBackground(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
                pinBox2.setBackground(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
            } else {
                pinBox1.setBackgroundDrawable(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
                pinBox2.setBackgroundDrawable(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
            }
        } else if (pinBox3.isFocused()) {
            pinBox2.requestFocus();
            pinBox2.setText("");
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                pinBox2.setBackground(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
                pinBox3.setBackground(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
            } else {
                pinBox2.setBackgroundDrawable(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
                pinBox3.setBackgroundDrawable(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
            }
        } else if (pinBox4.isFocused()) {
            pinBox3.requestFocus();
            pinBox3.setText("");
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                pinBox3.setBackground(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
                pinBox4.setBackground(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
            } else {
                pinBox3.setBackgroundDrawable(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
                pinBox4.setBackgroundDrawable(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
            }
        }
    }

    @Deprecated
    protected void showWrongPassword() {
        // Shows a short toast centred at the bottom and lifted 30 pixels, then shakes the PIN page
        // and resets all four boxes.
        Toast toast = Toast.makeText(LoginActivity.this, getString(R.string.password_wrong), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30);
        toast.show();

        // The Thread is only used as a Runnable: runOnUiThread calls its run on the UI thread and
        // no new thread is started.
        runOnUiThread(new Thread() {
            @Override
            public void run() {
                Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
                findViewById(R.id.applock_page).startAnimation(shake);
                pinBox1.setText("");
                pinBox2.setText("");
                pinBox3.setText("");
                pinBox4.setText("");
                pinBox1.requestFocus();

                //if API is above 16(JELLY_BEAN), set new View.setBackground
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    pinBox1.setBackground(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
                    pinBox2.setBackground(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
                    pinBox3.setBackground(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
                    pinBox4.setBackground(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
                } else {
                    pinBox1.setBackgroundDrawable(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
                    pinBox2.setBackgroundDrawable(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
                    pinBox3.setBackgroundDrawable(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
                    pinBox4.setBackgroundDrawable(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
                }

            }
        }) ;
    }

    @Deprecated
    private void clearPin() {
        // Empties all boxes, returns focus to the first and restores every plain background,
        // undoing the styling applied on focus loss.
        pinBox1.setText("");
        pinBox2.setText("");
        pinBox3.setText("");
        pinBox4.setText("");
        pinBox1.requestFocus();

        //if API is above 16(JELLY_BEAN), set new View.setBackground
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            pinBox1.setBackground(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
            pinBox2.setBackground(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
            pinBox3.setBackground(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
            pinBox4.setBackground(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
        } else {
            pinBox1.setBackgroundDrawable(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
            pinBox2.setBackgroundDrawable(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
            pinBox3.setBackgroundDrawable(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
            pinBox4.setBackgroundDrawable(ActivityCompat.getDrawable(LoginActivity.this, R.drawable.edittext_background));
        }
    }

    /**
     * Serves both the login button and the Done action; the clicked view is ignored and the
     * current field texts go to the presenter.
     */
    @Override
    public void onClick(View v) {
        presenter.login(usernameField.getText().toString(), passwordField.getText().toString());
    }

    @Override
    protected void onDestroy() {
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
    public void showPasswordError() {
        passwordField.setError(getString(R.string.password_error));
    }

    @Override
    public void showUsernameError() {
        usernameField.setError(getString(R.string.username_error));
    }

    @Override
    public void showSuccess(String message) {
        snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.show();
        // RESULT_OK is set before finish() so the activity that started this one receives it; the
        // screen closes right after the snackbar is shown.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(String message) {
        snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Confirming goes to the home screen, finishes this activity and then ends the whole process;
     * cancel only closes the dialog.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setTitle(getResources().getString(R.string.title_exit_application))
                .setMessage(getResources().getString(R.string.message_exit_application))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.gc();
                        // FLAG_ACTIVITY_NEW_TASK is required because the home intent is started
                        // from the application context rather than from an activity.
                        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        homeIntent.addCategory(Intent.CATEGORY_HOME);
                        ContextCompat.startActivity(getApplicationContext(), homeIntent, null);
                        finish();
                        // The home screen was requested first, so the user is left there once the
                        // process is killed.
                        Process.killProcess(Process.myPid());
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
     * Back never leaves this screen directly; it always asks whether to exit the application.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * The base context becomes the one LocaleHelper.applySavedLanguage returns, so string
     * resources used by this screen are resolved through it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase));
    }
}
