/*
 * Runs the filtered first-page clinic query off the UI thread, then sends empty message 0 to the
 * dialog's handler so the list is rebuilt there.
 */
package com.quavilin.apps.macaudoctor;

import com.quavilin.apps.macaudoctor.model.FilterPrefs;

final class DataLoadThread extends Thread {
	private final ClinicFilterDialog fragment;

	DataLoadThread( ClinicFilterDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.clinicService.loadFirstClinicPage(FilterPrefs.buildQuery());
		
  		this.fragment.handler.sendEmptyMessage(0);
			
	}

}
