/*
 * Single-tap listener for DoctorsListMap that closes the clinic overlay's popup.
 */
package com.quavilin.apps.macaudoctor;

import android.view.MotionEvent;

import com.readystatesoftware.maps.OnSingleTapListener;

final class MapTapListener implements OnSingleTapListener {
	final DoctorsListMap map;

	MapTapListener(DoctorsListMap map) {
		this.map = map;
	}

	@Override
	public final boolean onSingleTap(MotionEvent e) {
		// Any single tap on the map hides the doctor markers' popup.
		map.clinicOverlay.hidePopup();
		return true;
	}
}
