/*
 * Opens a full-screen WebView and hands it, with a Handler on the main thread, to
 * StreetViewLoader, which loads the bundled street view page at MapNavigator.to. The static
 * context is set before the loader runs, so the loading dialog has this activity to attach to.
 */
package com.quavilin.apps.macaudoctor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.quavilin.apps.macaudoctor.model.MapNavigator;
import com.quavilin.apps.macaudoctor.utils.StreetViewLoader;

/**
 * Shows the street view at MapNavigator's target through the page assets/streetview.html.
 */
public class StreetView extends Activity {
	/** The context StreetViewWebClient shows its loading dialog in. */
	public static Context context;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		webView = new WebView(this);
		setContentView(webView);
		StreetViewLoader loader = new StreetViewLoader(webView, new Handler());
		// MapNavigator.to is read only here, once, so it must hold "latitude,longitude" before
		// this activity is created.
		loader.setLocation(MapNavigator.to);
		loader.loadStreetView("file:///android_asset/streetview.html");
	}
}
