/*
 * Copies every location fix into the map's latitude and longitude fields and passes them to
 * showLocation. It never unregisters itself, so updates continue while it is registered.
 * DirectionsClickListener reads those fields as the route start.
 */
package com.quavilin.apps.macaudoctor;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class MapLocationListener implements LocationListener {
	final DoctorMap map;

	MapLocationListener(DoctorMap map) {
		this.map = map;
	}
	
	@Override
	public final void  onLocationChanged(Location location) {
		if (location != null) {
			map.latitude = location.getLatitude();
			map.longitude = location.getLongitude();
			map.showLocation(map.latitude, map.longitude);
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
