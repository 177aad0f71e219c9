/*
 * On tap, hands MapNavigator the map's stored coordinates as the start and the first selected
 * doctor's coordinates as the end, then launches the Direction activity. The navigator call comes
 * before startActivity, so the endpoints are handed over before the new screen starts.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.view.View;

import com.quavilin.apps.macaudoctor.model.DoctorProfile;
import com.quavilin.apps.macaudoctor.model.MapNavigator;

final class DirectionsClickListener implements View.OnClickListener {
	final DoctorMap map;

	DirectionsClickListener(DoctorMap map) {
		this.map = map;
	}

	@Override
	/** 把当前位置与医生位置的经纬度传给MapNavigator，然后启动Direction的Activity */
	public final void onClick(View v) {
		Intent intent = new Intent();
		MapNavigator.openDirections(this.map.latitude, this.map.longitude, 
				DoctorProfile.getSelected().get(0).getLatitude(), DoctorProfile.getSelected().get(0)
				.getLongitude());
		intent.setClass(this.map, Direction.class);
		this.map.startActivity(intent);
	}
}
