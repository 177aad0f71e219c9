/*
 * Button listener for Register's alerts that closes the dialog and leaves the sign-up form as it
 * was.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the activity stays open.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener
{
    final Register register;

    DismissDialogListener(Register register)
    {
        this.register = register;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
