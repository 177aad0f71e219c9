// Stand-in for android-mapviewballoons' balloon overlay base (com.readystatesoftware.a.a, an
// obfuscated BalloonItemizedOverlay, not served): a tap on item i shows a popup with the item's
// title and snippet on the map, then reaches the subclass's hook a(i); hidePopup() hides it.
package com.readystatesoftware.a;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

public abstract class a<Item extends OverlayItem> extends ItemizedOverlay<Item> {
    private final MapView mapView;
    private TextView popup;
    private boolean snapToCenter = true;

    public a(Drawable marker, MapView mapView) {
        super(marker);
        this.mapView = mapView;
    }

    /** Reached when item i is tapped, after its popup shows. */
    protected boolean a(int i) {
        return false;
    }

    /** Reads the items. */
    public void c() {
        populate();
    }

    /** Whether a tapped item is moved to the centre of the map. */
    public void a(boolean snapToCenter) {
        this.snapToCenter = snapToCenter;
    }

    /** Redraws the map. */
    public void d() {
        mapView.invalidate();
    }

    public void hidePopup() {
        if (popup != null) {
            popup.setVisibility(View.GONE);
        }
    }

    @Override
    protected final boolean onTap(int i) {
        Item item = getItem(i);
        setFocus(item);
        if (snapToCenter) {
            mapView.getController().animateTo(item.getPoint());
        }
        if (popup == null) {
            // A plain text view laid over the map, not placed at the marker as the library's
            // balloon is.
            popup = new TextView(mapView.getContext());
            popup.setBackgroundColor(Color.WHITE);
            popup.setTextColor(Color.BLACK);
            mapView.addView(popup);
        }
        popup.setText(item.getTitle() + "\n" + item.getSnippet());
        popup.setVisibility(View.VISIBLE);
        return a(i);
    }
}
