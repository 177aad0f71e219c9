// Stand-in for android-mapviewballoons' OnSingleTapListener (com.readystatesoftware.maps, not
// served): told of a single tap on a TapControlledMapView.
package com.readystatesoftware.maps;

import android.view.MotionEvent;

public interface OnSingleTapListener {
    boolean onSingleTap(MotionEvent e);
}
