package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

final class DoctorDetailsDialogListener implements DialogInterface.OnClickListener {
	final DoctorDetailsFragment fragment;

	DoctorDetailsDialogListener(DoctorDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
