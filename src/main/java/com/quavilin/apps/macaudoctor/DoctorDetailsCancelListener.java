/*
 * Dialog button listener for the doctor details screen whose onClick has an empty body. The button
 * runs no code of its own, and the stored fragment is not read.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

final class DoctorDetailsCancelListener implements DialogInterface.OnClickListener {
	final DoctorDetailsFragment fragment;

	DoctorDetailsCancelListener(DoctorDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
