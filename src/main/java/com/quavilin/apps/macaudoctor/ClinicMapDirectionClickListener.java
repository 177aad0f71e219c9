/*
 * Starts the Direction screen for the first favourite clinic after handing
 * MapNavigator.openDirections the map's position and the clinic's coordinates. The start point is
 * whatever ClinicMapLocationListener last stored, or the fields' starting values before any fix.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.view.View;

import com.quavilin.apps.macaudoctor.model.Favorite;
import com.quavilin.apps.macaudoctor.model.MapNavigator;

final class ClinicMapDirectionClickListener implements View.OnClickListener {
	final ClinicMap map;

	ClinicMapDirectionClickListener(ClinicMap map) {
		this.map = map;
	}

	@Override
	public final void onClick(View v) {
		// The route runs from the current position to the clinic and is set before Direction starts.
		MapNavigator.openDirections(map.currentLatitude, map.currentLongitude,
				Favorite.getList().get(0).getLatitude(), Favorite.getList().get(0).getLongitude());
		Intent intent = new Intent();
		intent.setClass(map, Direction.class);
		map.startActivity(intent);
	}
}
