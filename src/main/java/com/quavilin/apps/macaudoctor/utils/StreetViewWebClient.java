package com.quavilin.apps.macaudoctor.utils;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavilin.apps.macaudoctor.R;
import com.quavilin.apps.macaudoctor.StreetView;

public final class StreetViewWebClient extends WebViewClient {
	private WebView webView = null;
	private ProgressDialog progressDialog;
	private String location;

	public StreetViewWebClient(WebView webView, String latLng) {
		this.webView = webView;
		location = latLng;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// Runs on every page finish and passes the location to the page's initialize() as a
		// single-quoted string.
		webView.loadUrl("javascript:initialize('" + location + "')");

		// Depends on onPageStarted having created the dialog first; otherwise progressDialog is
		// null here.
		progressDialog.dismiss();
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {

		// The dialog is tied to StreetView.context, not to the WebView's own context. A redirect
		// starts the page again, so the dialog of the first start is closed first.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		progressDialog = ProgressDialog.show(StreetView.context, null, StreetView.context
				.getResources().getString(R.string.Loading), true);
		super.onPageStarted(view, url, favicon);

	}
}
