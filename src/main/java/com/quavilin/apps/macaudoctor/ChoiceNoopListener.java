/*
 * Dialog click listener that keeps the ClinicChoiceDialogFragment it was built for; its onClick
 * body is empty, so a click performs no action of its own.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

final class ChoiceNoopListener implements android.content.DialogInterface.OnClickListener{
	final ClinicChoiceDialogFragment dialog;
	
	ChoiceNoopListener(ClinicChoiceDialogFragment dialog)
	{
	    this.dialog = dialog;
	}
	  @Override
	  public final void onClick(DialogInterface dialog, int which){
	  }
}
