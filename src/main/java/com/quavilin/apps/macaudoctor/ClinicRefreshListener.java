/*
 * Starts a new ClinicRefreshTask for the list fragment each time the user pulls the list from its
 * end, the mode the fragment sets.
 */
package com.quavilin.apps.macaudoctor;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ClinicRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
		private final ClinicListFragment fragment;
	
		public ClinicRefreshListener(ClinicListFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onRefresh(
				PullToRefreshBase<ListView> refreshView) {
			new ClinicRefreshTask(this.fragment).execute();
		}  	
}
