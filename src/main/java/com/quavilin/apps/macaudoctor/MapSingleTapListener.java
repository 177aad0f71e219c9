/*
 * Hides the doctor marker's popup on any single tap on the map, returning true for every tap.
 */
package com.quavilin.apps.macaudoctor;

import android.view.MotionEvent;

import com.readystatesoftware.maps.OnSingleTapListener;

final class MapSingleTapListener implements OnSingleTapListener {
	final DoctorMap map;

	MapSingleTapListener(DoctorMap map) {
		this.map = map;
	}
	
	@Override
	public final boolean onSingleTap(MotionEvent e) {
		map.doctorMarker.hidePopup();
		return true;
	}
}
