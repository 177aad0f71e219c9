/*
 * Closes Register's progress dialog on any message, letting a worker thread end the wait from off
 * the main thread.
 */
package com.quavilin.apps.macaudoctor;

import android.os.Handler;
import android.os.Message;

final class RegisterDismissHandler extends Handler
{
    final Register register;

    RegisterDismissHandler(Register register)
    {
        this.register = register;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        register.progressDialog.dismiss();
    }
}
