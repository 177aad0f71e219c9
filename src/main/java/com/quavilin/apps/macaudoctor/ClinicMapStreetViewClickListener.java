/*
 * Opens StreetView for the first favourite clinic, passing its location through the static
 * MapNavigator.to as latitude and longitude joined by a comma. For latitude 1.5 and longitude 2.25
 * the text is 1.5,2.25.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.view.View;

import com.quavilin.apps.macaudoctor.model.Favorite;
import com.quavilin.apps.macaudoctor.model.MapNavigator;

final class ClinicMapStreetViewClickListener implements View.OnClickListener {
	final ClinicMap map;

	ClinicMapStreetViewClickListener(ClinicMap map) {
		this.map = map;
	}

	@Override
	public final void onClick(View v) {
		// The street view target, the clinic's location, is set before StreetView starts.
		MapNavigator.to = Favorite.getList().get(0).getLatitude() + "," + Favorite.getList().get(0).getLongitude();
		Intent intent = new Intent();
		intent.setClass(map, StreetView.class);
		map.startActivity(intent);
	}
}
