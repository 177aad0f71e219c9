/*
 * Closes the fragment's progress dialog and refreshes the favourite icon, on the thread whose
 * Looper this handler was created on. The fragment's progressDialog must be set before any message
 * arrives.
 */
package com.quavilin.apps.macaudoctor;

import android.os.Handler;
import android.os.Message;

final class ClinicFavouriteHandler extends Handler {
	final ClinicDetailsFragment fragment;

	ClinicFavouriteHandler(ClinicDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	/** ProgressDialog关闭，然后执行ClinicDetailsFragment的updateFavouriteIcon() */
	public final void handleMessage(Message msg) {
		fragment.progressDialog.dismiss();
		ClinicDetailsFragment.updateFavouriteIcon();
	}
}
