/*
 * Handles the answer that an email is taken: it ends the pending submission, closes the open
 * prompt and asks the user to enter another email.
 */
package com.quavilin.apps.macaudoctor;

import android.os.Handler;
import android.os.Message;

final class EmailUsedHandler extends Handler
{
    final Register register;

    EmailUsedHandler(Register register)
    {
        this.register = register;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        // Clearing submitted lets the form be sent again after the email is changed.
        register.submitted = false;
        register.alertDialog.dismiss();
        register
            .showAlert(
                register.getResources().getString(R.string.emailused),
                register.getResources().getString(
                    R.string.inputemailagainpleasesubmitagain),
                register.getResources().getString(R.string.Return));
    }
}
