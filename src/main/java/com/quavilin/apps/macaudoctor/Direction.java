/*
 * A full-screen WebView activity that loads the directions page for the route held in
 * MapNavigator's static from and to values.
 */
package com.quavilin.apps.macaudoctor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.quavilin.apps.macaudoctor.model.MapNavigator;

/**
 * Shows the route that MapNavigator.openDirections set, from its start to its end, as a Google
 * Maps web page kept inside the app.
 */
public class Direction extends Activity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		// The maps web page needs JavaScript to draw the route.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new DirectionWebViewClient(this));
		// Reads MapNavigator's static fields, which must be set before this activity starts.
		webView.loadUrl("https://www.google.com/maps/dir/?api=1&origin=" + MapNavigator.from
				+ "&destination=" + MapNavigator.to);
	}
}
