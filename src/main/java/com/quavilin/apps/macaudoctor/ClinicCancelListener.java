/*
 * Dialog click listener that keeps the ClinicDetailsFragment it was built for; its onClick body is
 * empty, so a click performs no action of its own.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

final class ClinicCancelListener implements android.content.DialogInterface.OnClickListener{
	final ClinicDetailsFragment fragment;
	  ClinicCancelListener(ClinicDetailsFragment fragment)
	  {
	    this.fragment = fragment;
	  }
	
	  @Override
	  public final void onClick(DialogInterface dialog, int id){ 

	  }
}
