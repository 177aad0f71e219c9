/*
 * Passes location fixes to the doctors list through updateLocation. The private constructor is
 * reached only through the one taking an extra byte, whose value is ignored.
 */
package com.quavilin.apps.macaudoctor;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class DoctorsLocationListener implements LocationListener {
	final DoctorsList list;
	
	private DoctorsLocationListener(DoctorsList list) {
		this.list = list;
	}

	DoctorsLocationListener(DoctorsList list, byte ignored) {
		this(list);
	}
	
	/** 位置改变时，用DoctorsList的updateLocation()更新经纬度；取得有效位置后停止监听 */
	@Override
	public final void  onLocationChanged(Location location) {
		if (location != null) {
			this.list.updateLocation(location);
			// A fix at exactly 0 latitude or longitude is still passed on but keeps updates
			// coming. Any other fix unregisters this listener, so the first usable fix is the last
			// one used.
			if (location.getLatitude() != 0 && location.getLongitude() != 0) {
				list.locationManager.removeUpdates(this);
			}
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
