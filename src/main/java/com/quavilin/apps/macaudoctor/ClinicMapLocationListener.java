/*
 * Feeds location fixes to the map. Each non-null fix updates currentLatitude and currentLongitude,
 * which the direction button reads, and redraws the position marker.
 */
package com.quavilin.apps.macaudoctor;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class ClinicMapLocationListener implements LocationListener {
	final ClinicMap map;

	ClinicMapLocationListener(ClinicMap map) {
		this.map = map;
	}

	@Override
	public final void onLocationChanged(Location location) {
		// Each fix stores the position and moves the current-location marker there.
		if (location != null) {
			map.currentLatitude = location.getLatitude();
			map.currentLongitude = location.getLongitude();
			map.showCurrentLocation(map.currentLatitude, map.currentLongitude);
		}
	}

	/**
	 * Status and provider changes are ignored; only new fixes matter.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
