/*
 * Opens the full-screen ClinicPhotos gallery when a photo page is tapped.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.view.View;

final class ClinicPhotosClickListener implements View.OnClickListener {
	final PhotoFragment fragment;

	ClinicPhotosClickListener(PhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	/** 点击诊所照片时，启动ClinicPhotos的Activity */
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), ClinicPhotos.class);
		// The activity is started through the fragment, and the intent carries no extras, so no
		// photo position is passed on.
		fragment.startActivity(intent);
	}
}
