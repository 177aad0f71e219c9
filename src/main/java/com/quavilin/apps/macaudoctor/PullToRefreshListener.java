/*
 * Starts a new DoctorListLoadTask on each pull, since an AsyncTask instance can execute only once.
 * The task appends the next page and then ends the refresh.
 */
package com.quavilin.apps.macaudoctor;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullToRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final DoctorsList list;

	PullToRefreshListener(DoctorsList list) {
		this.list = list;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		new DoctorListLoadTask(list, (byte)0).execute();
	}
}
