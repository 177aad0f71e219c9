/*
 * Handles every message the same way, whatever its code. It closes the fragment's progress dialog
 * and then refreshes the favourite icon.
 */
package com.quavilin.apps.macaudoctor;

import android.os.Handler;
import android.os.Message;

final class DoctorDetailsHandler extends Handler {
	final DoctorDetailsFragment fragment;

	DoctorDetailsHandler(DoctorDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	/** ProgressDialog关闭，然后执行DoctorDetailsFragment的updateFavouriteIcon() */
	public final void handleMessage(Message msg) {
		// The dialog is dismissed without a null check, so it must have been shown before any
		// message arrives.
		fragment.progressDialog.dismiss();
		DoctorDetailsFragment.updateFavouriteIcon();
	}
}
