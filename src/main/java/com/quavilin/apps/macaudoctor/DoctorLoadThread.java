/*
 * Fetches the details and favourite status of one list entry on a background thread, stores the
 * favourite flag in DataStore, then sends message 0 to the list's handler. The index must be a
 * valid position in ClinicEntry.getEntries(), and a user must be stored for the favourite check.
 */
package com.quavilin.apps.macaudoctor;

import com.quavilin.apps.macaudoctor.model.ClinicEntry;
import com.quavilin.apps.macaudoctor.model.DataStore;

/**
 * 继承Thread，在后台线程加载所点条目的资料与收藏状态，完成后由DoctorsList的Handler处理Message
 */
final class DoctorLoadThread extends Thread {
	final DoctorsList list;
	private final int index;

	DoctorLoadThread(DoctorsList list, int index) {
		this.list = list;
		this.index = index;
	}

	@Override
	/** 从ClinicEntry集合中取出所点的条目，首先加载其资料，然后判断是否在收藏记录中，最后通知DoctorsList的Handler */
	public final void run() {
		list.apiClient.loadDoctorDetails(ClinicEntry.getEntries().get(index).getId());
		boolean isFavourite = list.apiClient
									   .isDoctorFavorite(ClinicEntry.getEntries().get(index).getId(),
											      		    DataStore.getUser().getUserId());
		DataStore.setFavourite(isFavourite);
		list.handler.sendEmptyMessage(0);
	}
}
