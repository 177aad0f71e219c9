// Stand-in for com.google.android.maps.MapController (Google Maps v1 add-on, not served): moves the
// centre of its MapView.
package com.google.android.maps;

public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Jumps at once in this stub; the add-on pans there with animation.
     */
    public void animateTo(GeoPoint point) {
        mapView.center = point;
    }

    /** Without tiles the zoom level changes nothing. */
    public void setZoom(int zoomLevel) {
    }
}
