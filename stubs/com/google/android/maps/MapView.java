// Stand-in for com.google.android.maps.MapView (Google Maps v1 add-on, not served): a plain view in
// place of the map renderer, with no tiles; it keeps the overlays list and a centre.
package com.google.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    /**
     * Only kept: this stub never draws these or passes them taps, as the add-on's MapView does.
     */
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    GeoPoint center = new GeoPoint(0, 0);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public MapController getController() {
        return controller;
    }

    /** No zoom buttons are shown: without tiles there is nothing to zoom. */
    public void setBuiltInZoomControls(boolean on) {
    }

    public GeoPoint getMapCenter() {
        return center;
    }
}
