/*
 * Dialog button listener for the splash screen that dismisses the dialog and then finishes the
 * SplashScreen activity.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

final class ExitClickListener implements android.content.DialogInterface.OnClickListener{
	final SplashScreen activity;
	
	  ExitClickListener(SplashScreen activity)
	  {
	        this.activity = activity;
	  }
	
  @Override
  public final void onClick(DialogInterface dialog, int which){
	    dialog.dismiss();
	    this.activity.finish();
  }
}
