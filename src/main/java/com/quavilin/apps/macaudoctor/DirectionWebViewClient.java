/*
 * Keeps link navigation inside the directions WebView by passing each clicked URL to loadUrl on
 * the same view.
 */
package com.quavilin.apps.macaudoctor;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DirectionWebViewClient extends WebViewClient {
	final Direction direction;

	DirectionWebViewClient(Direction direction) {
		this.direction = direction;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return false;
	}
}
