/*
 * Closes the clinic marker's popup on any single tap on the map, and returns true for every tap.
 */
package com.quavilin.apps.macaudoctor;

import android.view.MotionEvent;

import com.readystatesoftware.maps.OnSingleTapListener;

final class ClinicMapTapListener implements OnSingleTapListener {
	final ClinicMap map;

	ClinicMapTapListener(ClinicMap map) {
		this.map = map;
	}

	@Override
	public final boolean onSingleTap(MotionEvent e) {
		// Any single tap on the map hides the clinic marker's popup.
		map.clinicOverlay.hidePopup();
		return true;
	}
}
