/*
 * The UI-thread end of the map's doctor load. Once MapDoctorLoadThread posts its message, this
 * closes the overlay's progress dialog and opens the doctor details from the overlay's context.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class MapDoctorDetailsHandler extends Handler
{
	final ClinicMapOverlay overlay;
	
	  MapDoctorDetailsHandler(ClinicMapOverlay mapOverlay)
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
