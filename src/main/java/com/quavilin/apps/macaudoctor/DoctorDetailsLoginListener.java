/*
 * Dialog button listener tied to a DoctorDetailsFragment, whose onClick does nothing, so the
 * button only closes the dialog.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

final class DoctorDetailsLoginListener implements DialogInterface.OnClickListener {
	final DoctorDetailsFragment fragment;

	DoctorDetailsLoginListener(DoctorDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
