// Stand-in for com.google.android.maps.Overlay (Google Maps v1 add-on, not served): a layer of a
// MapView that may answer taps on a map point.
package com.google.android.maps;

public abstract class Overlay {
    /** A tap on the map at p; true when this overlay handled it. */
    public boolean onTap(GeoPoint p, MapView mapView) {
        return false;
    }
}
