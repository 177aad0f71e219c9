/*
 * Launches the StreetView activity from the doctor map on tap. The MapNavigator call runs ahead of
 * startActivity, so its work is done before the new screen is created.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.view.View;

import com.quavilin.apps.macaudoctor.model.MapNavigator;

final class StreetViewClickListener implements View.OnClickListener {
	final DoctorMap map;

	StreetViewClickListener(DoctorMap map) {
		this.map = map;
	}

	@Override
	/** 以0调用MapNavigator.openStreetView()，然后启动StreetView的Activity */
	public final void onClick(View v) {
		Intent intent = new Intent();
		MapNavigator.openStreetView(0);
		intent.setClass(this.map, StreetView.class);
		this.map.startActivity(intent);
	}
}
