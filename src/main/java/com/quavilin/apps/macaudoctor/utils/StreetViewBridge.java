/*
 * Keeps the Handler it is given and has no other members.
 */
package com.quavilin.apps.macaudoctor.utils;

import android.os.Handler;

public final class StreetViewBridge {
	private Handler handler = null;
	
	public StreetViewBridge(Handler handler) {
		this.handler = handler; 
	}

}
