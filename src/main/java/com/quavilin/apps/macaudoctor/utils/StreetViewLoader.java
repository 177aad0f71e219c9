package com.quavilin.apps.macaudoctor.utils;

import android.os.Handler;
import android.webkit.WebView;

public final class StreetViewLoader {
	private WebView webView = null;
	private String location;
	private Handler handler;

	public StreetViewLoader(WebView w, Handler h) {
		webView = w;
		handler = h;
	}

	public final void setLocation(String latLng) {
		location = latLng;
	}

	/**
	 * Call setLocation first. The location is captured into the client here, so a later
	 * setLocation does not affect this load.
	 */
	public final void loadStreetView(String file) {
		final StreetViewWebClient client = new StreetViewWebClient(webView,
				location);
		webView.setWebViewClient(client);

		// JavaScript and the bridge are set up before loadUrl, so the page can use both from its
		// first script.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.clearCache(true);
		webView.addJavascriptInterface(new StreetViewBridge(handler),
				"streetView");

		webView.loadUrl(file);
	}
}
