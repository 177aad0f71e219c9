package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

/**
 * Writes the chosen gender, by its list position, into MyInfo.genderButton.
 */
final class GenderSelectListener implements DialogInterface.OnClickListener
{
    final GenderDialogFragment dialog;

    GenderSelectListener(GenderDialogFragment dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position)
    {
        MyInfo.genderButton.setText(this.dialog.genders[position]);
    }
}
