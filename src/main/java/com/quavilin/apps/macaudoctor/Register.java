/*
 * Sign-up activity that holds the form fields, the dialogs and one handler for each outcome that
 * the background threads report. A click goes through onRegisterClicked, which checks the input,
 * shows a progress dialog and starts EmailCheckThread. The check's handlers then either report a
 * used e-mail or lead to submitRegistration, which starts RegisterThread. The submitted flag keeps
 * a registration from being sent twice.
 */
package com.quavilin.apps.macaudoctor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.quavilin.apps.macaudoctor.model.ApiClient;

/**
 * Sign-up screen. A click checks the e-mail first (EmailCheckThread); a free e-mail is then
 * registered (RegisterThread) and a taken one is reported.
 */
public class Register extends SherlockActivity
{
    EditText emailField;
    EditText passwordField;
    TextView passwordLabel;
    /**
     * True once the registration was sent; EmailUsedHandler clears it so the e-mail can be changed
     * and sent again.
     */
    boolean submitted = false;
    /**
     * Shown while the e-mail is checked; both check handlers close it.
     */
    AlertDialog alertDialog;
    ProgressDialog progressDialog;
    ApiClient apiClient = new ApiClient();
    /**
     * All four handlers are created with the activity on the UI thread, so their messages run on
     * that thread.
     */
    Handler emailExistsHandler = new EmailUsedHandler(this);
    Handler emailFreeHandler = new RegisterSubmitHandler(this);
    Handler successHandler = new RegisterSuccessHandler(this);
    Handler failureHandler = new RegisterDismissHandler(this);

    /**
     * An empty e-mail or password is refused here, before any request.
     */
    static void onRegisterClicked(Register register)
    {
        // Once a registration has been sent, further clicks do nothing until EmailUsedHandler
        // clears the flag.
        if (register.submitted)
        {
            return;
        }
        String email = register.emailField.getText().toString();
        // Only emptiness is checked here, with no format or length rule, so for example a
        // one-letter password passes.
        if (email.length() == 0 || register.passwordField.getText().length() == 0)
        {
            register.showAlert(register.getResources().getString(R.string.Prompt),
                register.getResources().getString(R.string.EmailPasswordRequired),
                register.getResources().getString(R.string.Return));
            return;
        }
        // The dialog is not cancelable, so the form can't be sent again while the check runs.
        register.alertDialog = ProgressDialog.show(register, null,
            register.getResources().getString(R.string.CheckingEmail), true);
        // The e-mail string read above is the one passed on, so the check uses the value that
        // passed the empty test.
        new EmailCheckThread(register, email).start();
    }

    static void submitRegistration(Register register, String email, String password,
        String firstName, String lastName, String gender, String birthday, String phone)
    {
        // Every field reaches the thread as a string.
        new RegisterThread(register, email, password, firstName, lastName, gender, birthday,
            phone).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.RegisterTitle));

        emailField = (EditText) findViewById(R.id.reg_email);
        passwordField = (EditText) findViewById(R.id.reg_password);
        passwordLabel = (TextView) findViewById(R.id.reg_password_label);
        ((CheckBox) findViewById(R.id.reg_show_password))
            .setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        findViewById(R.id.reg_submit).setOnClickListener(new RegisterClickListener(this));
    }

    void showAlert(String title, String msg, String button)
    {
        // A one-button alert whose button only dismisses it, leaving the form to be corrected.
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
            .setPositiveButton(button, new DismissDialogListener(this)).create().show();
    }

    void onRegisterSuccess()
    {
        // Not cancelable, so it closes only through Confirm and its FinishActivityListener.
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.Prompt))
            .setMessage(getResources().getString(R.string.RegisterSuccess))
            .setPositiveButton(getResources().getString(R.string.Confirm),
                new FinishActivityListener(this)).setCancelable(false).create().show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        // Every item is reported as handled, but only Home does anything, which is to close the
        // form.
        return true;
    }
}
