// Stand-in for android-mapviewballoons' TapControlledMapView (com.readystatesoftware.maps, not
// served): a MapView whose single taps reach an OnSingleTapListener.
package com.readystatesoftware.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.maps.MapView;

public class TapControlledMapView extends MapView {
    private OnSingleTapListener singleTapListener;
    private final GestureDetector detector = new GestureDetector(getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return singleTapListener != null && singleTapListener.onSingleTap(e);
                }
            });

    public TapControlledMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        singleTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes every event, so nothing pans; the library passes unhandled events on to MapView
        // and zooms on double tap.
        detector.onTouchEvent(ev);
        return true;
    }
}
