/*
 * Prepares a WebView for a street view page: it installs a StreetViewWebClient built with the
 * current location, enables JavaScript, clears the cache, exposes a StreetViewBridge as the
 * JavaScript object streetView, then loads the given URL.
 */
package com.quavilin.apps.macaudoctor.utils;

import android.os.Handler;
import android.webkit.WebView;

public final class StreetViewLoader {
	private WebView webView = null;
	private String location;
	private Handler handler;

	public StreetViewLoader(WebView webView, Handler handler) {
		this.webView = webView;
		this.handler = handler;
	}

	/**
	 * Must be called before loadStreetView, since the location is handed to the web client when
	 * that client is created.
	 */
	public final void setLocation(String latLng) {
		location = latLng;
	}

	public final void loadStreetView(String file) {
		webView.setWebViewClient(new StreetViewWebClient(webView,
				location));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.clearCache(true);
		webView.addJavascriptInterface(new StreetViewBridge(handler),
				"streetView");

		webView.loadUrl(file);
	}
}
