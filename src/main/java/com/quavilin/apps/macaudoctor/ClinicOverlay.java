package com.quavilin.apps.macaudoctor;

import android.graphics.drawable.Drawable;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.readystatesoftware.a.a;

import java.util.ArrayList;

/**
 * Map overlay of clinic markers. addItem appends to items and then calls populate, while
 * createItem and size expose the list by index and by count. The marker passes through boundCenter
 * before the superclass constructor receives it.
 */
public final class ClinicOverlay extends a<OverlayItem> {
	/**
	 * Items are kept in insertion order. createItem and size both read this list, so every index
	 * below size() is valid.
	 */
	private ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
  
	public ClinicOverlay(final Drawable marker, final MapView mapView) {
		super(boundCenter(marker), mapView);
	}

	public final void addItem(final OverlayItem item) {
		items.add(item);
		populate();
	}

	@Override
	protected final OverlayItem createItem(final int i) {
		return items.get(i);
	}

	@Override
	public final int size() {
		return items.size();
	}

	/**
	 * Returns true for every index.
	 */
	@Override
	protected final boolean a(final int index) {
	    return true;
	}
}
