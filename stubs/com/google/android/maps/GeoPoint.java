// Stand-in for com.google.android.maps.GeoPoint (Google Maps v1 add-on, not served): a point in
// micro-degrees (degrees * 1E6).
package com.google.android.maps;

/**
 * No getLatitudeE6 or getLongitudeE6 here, unlike the add-on's GeoPoint.
 */
public class GeoPoint {
    private final int latitudeE6;
    private final int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeoPoint && ((GeoPoint) o).latitudeE6 == latitudeE6
                && ((GeoPoint) o).longitudeE6 == longitudeE6;
    }

    @Override
    public int hashCode() {
        return 31 * latitudeE6 + longitudeE6;
    }
}
