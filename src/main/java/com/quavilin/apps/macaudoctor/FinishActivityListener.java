/*
 * Closes the dialog and then finishes the Register activity, whichever button of the dialog was
 * pressed.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

final class FinishActivityListener implements DialogInterface.OnClickListener
{
    final Register register;

    FinishActivityListener(Register register)
    {
        this.register = register;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        register.finish();
    }
}
