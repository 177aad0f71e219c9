/*
 * Starts the sign-up once a submission is confirmed: it marks the form submitted, closes the
 * prompt, shows a progress dialog and hands the form's email and password to
 * Register.submitRegistration.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class RegisterSubmitHandler extends Handler
{
    final Register register;

    RegisterSubmitHandler(Register register)
    {
        this.register = register;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        register.submitted = true;
        register.alertDialog.dismiss();
        // Submit registration information
        String email = register.emailField.getText().toString();
        String password = register.passwordField.getText().toString();
        // Only email and password come from the form; name, gender, birthday and phone are fixed
        // literals.
        String firstName = "Android";
        String lastName = "Client";
        String gender = "male";
        String birthday = "1989-06-04";
        String phone = "";

        // Shown before the submit call, so the dialog exists by the time a result handler
        // dismisses it.
        register.progressDialog = ProgressDialog.show(register, null,
            register.getResources().getString(R.string.RegAccount), true);

        Register.submitRegistration(register, email,
            password, firstName, lastName, gender, birthday, phone);
    }
}
