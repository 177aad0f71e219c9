/*
 * Opens the DoctorPhotos activity from the doctor details page, but only when the first selected
 * doctor's photos field holds text other than spaces. A null or blank field makes the tap do
 * nothing.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.view.View;

import com.quavilin.apps.macaudoctor.model.DoctorProfile;

final class DoctorPhotosClickListener implements View.OnClickListener {
	final DoctorDetailsFragment fragment;

	DoctorPhotosClickListener(DoctorDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	/** 医生有照片时，启动DoctorPhotos的Activity */
	public final void onClick(View v) {
		if (DoctorProfile.getSelected().get(0).getPhotos() != null
				&& !DoctorProfile.getSelected().get(0).getPhotos().trim().equals("")) {
			Intent intent = new Intent();
			intent.setClass(fragment, DoctorPhotos.class);
			fragment.startActivity(intent);
		}
	}
}
