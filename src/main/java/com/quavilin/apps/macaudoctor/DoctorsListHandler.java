/*
 * Reacts to any message, whatever its code, by closing the list's progress dialog. It then starts
 * the DoctorDetailsFragment activity to show the loaded doctor.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class DoctorsListHandler extends Handler {
	final DoctorsList list;

	DoctorsListHandler(DoctorsList list) {
		this.list = list;
	}

	@Override
	/** ProgressDialog关闭，开启Intent，指向DoctorDetailsFragment显示医生资料 */
	public final void handleMessage(Message msg) {
		list.progressDialog.dismiss();
		Intent intent = new Intent();
		intent.setClass(this.list, DoctorDetailsFragment.class);
		list.startActivity(intent);
	}
}
