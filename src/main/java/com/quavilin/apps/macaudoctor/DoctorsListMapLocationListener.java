/*
 * Receives location updates for DoctorsListMap and keeps the map's latitude, longitude and
 * current-location marker in step with the latest fix. Provider status changes are ignored.
 */
package com.quavilin.apps.macaudoctor;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class DoctorsListMapLocationListener implements LocationListener {
	final DoctorsListMap map;

	DoctorsListMapLocationListener(DoctorsListMap map) {
		this.map = map;
	}

	@Override
	public final void onLocationChanged(Location location) {
		// Each fix stores the position and moves the current-location marker there.
		if (location != null) {
			map.latitude = location.getLatitude();
			map.longitude = location.getLongitude();
			// The marker is drawn from the values just stored on the map.
			map.showCurrentLocation(map.latitude, map.longitude);
		}
	}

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
