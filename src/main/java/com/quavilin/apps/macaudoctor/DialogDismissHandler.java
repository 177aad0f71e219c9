/*
 * Handler for a ClinicChoiceDialogFragment: any message dismisses the fragment's progress dialog,
 * which must already be set, then starts the activity for the DoctorDetailsFragment action.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class DialogDismissHandler extends Handler{
	final ClinicChoiceDialogFragment dialog;
	
	DialogDismissHandler(ClinicChoiceDialogFragment dialog)
	{
	    this.dialog = dialog;
    }

	@Override
	public final void handleMessage(Message msg)
	{
		this.dialog.progressDialog.dismiss();
		dialog.startActivity(new Intent("com.quavilin.apps.macaudoctor.DoctorDetailsFragment"));
	}
}
