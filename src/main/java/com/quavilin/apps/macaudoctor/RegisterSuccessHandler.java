/*
 * On a successful sign-up, closes the progress dialog first and then runs
 * Register.onRegisterSuccess.
 */
package com.quavilin.apps.macaudoctor;

import android.os.Handler;
import android.os.Message;

final class RegisterSuccessHandler extends Handler
{
    final Register register;

    RegisterSuccessHandler(Register register)
    {
        this.register = register;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        register.progressDialog.dismiss();
        register.onRegisterSuccess();
    }
}
