/*
 * Shows a loading dialog and hands the tapped position to DoctorsList.loadPage. The dialog is
 * stored on the list first, so DoctorsListHandler can dismiss it once loading ends.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

final class DoctorsItemClickListener implements AdapterView.OnItemClickListener {
	final DoctorsList list;

	DoctorsItemClickListener(DoctorsList list) {
		this.list = list;
	}

	@Override
	/** 显示进度等待框，然后开始加载所点条目的线程 */
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		list.progressDialog = ProgressDialog.show(list,
				null, list.getResources().getString(R.string.Loading), true);
		DoctorsList.loadPage(list, position);
	}
}
