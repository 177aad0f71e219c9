/*
 * Turns coordinates into the "latitude,longitude" strings that the map screens read from static
 * fields. A method here must run before the screen that reads the fields is opened, and each call
 * overwrites the values the last one left.
 */
package com.quavilin.apps.macaudoctor.model;

/**
 * The places a map screen hands on, each as "latitude,longitude": Direction shows the route from
 * {@code from} to {@code to}, StreetView shows the street view at {@code to}.
 */
public final class MapNavigator {
	public static String from;
	public static String to;

	public static void openDirections(double fromLat, double fromLng, double toLat, double toLng) {
		from = fromLat + "," + fromLng;
		// Example: 22.19 and 113.54 give "22.19,113.54". Double-to-string switches to exponent
		// form for very small values, such as 1.0E-4.
		to = toLat + "," + toLng;
	}

	/** The street view target becomes the location of the current doctor at the given index. */
	public static void openStreetView(int index) {
		// Throws IndexOutOfBoundsException when no doctor details are loaded.
		DoctorProfile doctor = DoctorProfile.getSelected().get(index);
		to = doctor.getLatitude() + "," + doctor.getLongitude();
	}
}
