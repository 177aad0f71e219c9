/*
 * Loads one doctor's details off the UI thread for the map overlay, then signals the overlay's
 * handler.
 */
package com.quavilin.apps.macaudoctor;

import com.quavilin.apps.macaudoctor.model.ApiClient;

final class MapDoctorLoadThread extends Thread
{
	final ClinicMapOverlay overlay;
	
  private final int doctorId;

  MapDoctorLoadThread(ClinicMapOverlay mapOverlay, int doctorId)
  {
     this.overlay = mapOverlay;
     this.doctorId = doctorId;
  }

  @Override
  public final void run()
  {
	  // A new client replaces the overlay's previous one before the message is sent, so the
	  // handler sees this doctor's data.
	  overlay.doctorData = new ApiClient();
	  overlay.doctorData.loadDoctorDetails(doctorId);
	  this.overlay.handler.sendEmptyMessage(0);
  }
}
