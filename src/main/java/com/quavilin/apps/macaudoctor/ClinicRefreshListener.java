package com.quavilin.apps.macaudoctor;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.f;

/**
 * Pull-to-refresh callback.
 */
final class ClinicRefreshListener implements f<ListView> {
		private final ClinicListFragment fragment;
	
		public ClinicRefreshListener(ClinicListFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void a(
				PullToRefreshBase<ListView> refreshView) {
			// A new task is made per pull, since an AsyncTask can be executed only once.
			new ClinicRefreshTask(this.fragment).execute();
		}  	
}
