/*
 * Worker thread run after a clinic tap. It loads the clinic at index in Clinic.getAll through the
 * fragment's clinicService, stores whether the current user favours that clinic, and then sends
 * empty message 0 to the fragment's handler.
 */
package com.quavilin.apps.macaudoctor;

import com.quavilin.apps.macaudoctor.model.Clinic;
import com.quavilin.apps.macaudoctor.model.DataStore;

/**
 * Loads one clinic's details and its favourite state off the UI thread.
 */
final class ClinicDetailsLoadThread extends Thread {
	private final int index;
	private final ClinicListFragment fragment;

	ClinicDetailsLoadThread(ClinicListFragment fragment, int index) {
		super();
		this.fragment = fragment;
		this.index = index;
	}

	@Override
	public final void run() {
				
		// The index must be within Clinic.getAll. Both network calls block this thread, not the
		// UI.
		this.fragment.clinicService.loadClinicDetails(
				Clinic.getAll().get(this.index).getId());

		// DataStore.getUser() must return a user at this point.
		DataStore.setFavourite(this.fragment.clinicService.isClinicFavorite(Clinic.getAll().get(this.index).getId(),
				DataStore.getUser().getUserId()));
		
		// The message is sent only after both loads return.
		this.fragment.handler.sendEmptyMessage(0);

	}
}
