package com.quavilin.apps.macaudoctor;

import com.quavilin.apps.macaudoctor.model.ApiClient;

final class DoctorLoadThread2 extends Thread
{
	final ClinicMapOverlay overlay;
	
  private final int doctorId;

  DoctorLoadThread2(ClinicMapOverlay mapOverlay, int doctorId)
  {
     this.overlay = mapOverlay;
     this.doctorId = doctorId;
  }

  @Override
  public final void run()
  {
	  overlay.doctorData = new ApiClient();
	  overlay.doctorData.loadDoctorDetails(doctorId);
	  this.overlay.handler.sendEmptyMessage(0);
  }
}
