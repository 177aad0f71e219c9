package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

final class ChoiceNoopListener implements android.content.DialogInterface.OnClickListener{
	final ChoiceDialogFragment2 dialog;
	
	ChoiceNoopListener(ChoiceDialogFragment2 dialog)
	{
	    this.dialog = dialog;
	}
	  @Override
	  public final void onClick(DialogInterface dialog, int which){
	  }
}
