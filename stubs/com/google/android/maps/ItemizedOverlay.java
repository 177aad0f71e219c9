// Stand-in for com.google.android.maps.ItemizedOverlay (Google Maps v1 add-on, not served): an
// overlay of marker items that the subclass supplies through size()/createItem(i), with a focused
// item; a tap on an item's point reaches onTap(i). Nothing is drawn.
package com.google.android.maps;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final ArrayList<Item> items = new ArrayList<Item>();
    private Item focus;
    private int lastFocusedIndex = -1;

    /**
     * Ignores the marker, which the add-on uses as each item's default.
     */
    public ItemizedOverlay(Drawable defaultMarker) {
    }

    /** Sets the marker's bounds so that its centre sits on the item's point. */
    protected static Drawable boundCenter(Drawable marker) {
        int w = marker.getIntrinsicWidth();
        int h = marker.getIntrinsicHeight();
        marker.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
        return marker;
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    /** Reads the subclass's items again; call after they change. */
    protected final void populate() {
        items.clear();
        focus = null;
        for (int i = 0; i < size(); i++) {
            items.add(createItem(i));
        }
    }

    public final Item getItem(int i) {
        return items.get(i);
    }

    public void setFocus(Item item) {
        focus = item;
        if (item != null) {
            lastFocusedIndex = items.indexOf(item);
        }
    }

    public Item getFocus() {
        return focus;
    }

    public int getLastFocusedIndex() {
        return lastFocusedIndex;
    }

    /** A tap on item i. */
    protected boolean onTap(int i) {
        return false;
    }

    /**
     * Hits only an item whose point equals p; the add-on hit-tests each marker's screen bounds.
     */
    @Override
    public boolean onTap(GeoPoint p, MapView mapView) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getPoint().equals(p)) {
                return onTap(i);
            }
        }
        return false;
    }
}
