package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class DoctorDetailsHandler3 extends Handler
{
	final ClinicMapOverlay overlay;
	
	  DoctorDetailsHandler3(ClinicMapOverlay mapOverlay)
	  {
		  super();
		  this.overlay = mapOverlay;
	  }

	  @Override
	  public final void handleMessage(Message msg)
	  {
	    this.overlay.progressDialog.dismiss();
		  Intent intent = new Intent();
		  intent.setClass(overlay.context, DoctorDetailsFragment.class);
		  this.overlay.context.startActivity(intent);
	  }
}
