/*
 * Loads one more page of doctors on a background thread and turns the new entries into row maps
 * for the doctors list. ClinicEntry.getEntries() holds every loaded entry, and the adapter count
 * marks how many already have rows. Only the new tail is converted and appended to list.doctors.
 * The adapter is told about the change once the task ends on the UI thread.
 */
package com.quavilin.apps.macaudoctor;

import android.os.AsyncTask;

import com.quavilin.apps.macaudoctor.model.ClinicEntry;
import com.quavilin.apps.macaudoctor.model.FilterPrefs;

import java.util.HashMap;

/**
 * 继承AsyncTask，在后台线程加载下一页列表，把新条目加入列表，完成后通知adapter并结束下拉刷新
 */
final class DoctorListLoadTask extends AsyncTask<Void, Void, String[]> {
	final DoctorsList list;
	
	private DoctorListLoadTask(DoctorsList list) {
		this.list = list;
	}

	DoctorListLoadTask(DoctorsList list, byte ignored) {
		this(list);
	}
	
	@Override
	/** 加载下一页，把adapter中尚未有的条目逐一加入列表，双方都有经纬度时计算与本机的距离 */
	protected final String[] doInBackground(Void... params) {
		// The page index is read and then advanced, so a first run with index 0 fetches page 0 and
		// leaves 1 for the next pull.
		list.apiClient.loadDoctors(list.pageIndex++, FilterPrefs.getSearchQuery());
		
		String itemTitleFormat = list.getResources().getString(R.string.clinic_list_item_title);
		// Starts at the adapter's current count. With 20 rows shown and 35 entries loaded, only
		// entries 20 to 34 become new rows.
		for (int i = list.adapter.getCount(); i < ClinicEntry.getEntries().size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
		
			// An avatar name that is null or only blanks gets the bundled placeholder drawable
			// instead of a server image path.
			if (ClinicEntry.getEntries().get(i).getAvatar() != null
					&& !ClinicEntry.getEntries().get(i).getAvatar().trim().equals("")) {
				map.put("Avatar", "http://www.health-app.example/images/d/" + ClinicEntry.getEntries().get(i).getAvatar());
			} else {
				map.put("Avatar", R.drawable.doctorlist_cellicon);
			}
			// Row numbers start at 1, so entry index 0 is shown as number 1 in the title pattern.
			map.put("Name", String.format(itemTitleFormat, i + 1, ClinicEntry.getEntries().get(i).getName()));
			map.put("Clinic", ClinicEntry.getEntries().get(i).getClinicName());

			// A zero latitude or longitude on either side counts as unknown and leaves the
			// distance text empty.
			if (ClinicEntry.getEntries().get(i).getLatitude() != 0 && ClinicEntry.getEntries().get(i).getLongitude() != 0
					&& list.latitude != 0 && list.longitude != 0) {
				double distanceKm = DoctorsList.distanceKm(ClinicEntry.getEntries().get(i).getLatitude(),
						ClinicEntry.getEntries().get(i).getLongitude(), list.latitude, list.longitude);
				// distanceKm rounds to two decimals, so 1.5 becomes "1.5 KM".
				map.put("Distance", distanceKm + " KM");
			} else {
				map.put("Distance", "");
			}
			list.doctors.add(map);
		}
		
		return null;
	}
	
	@Override
	/** 后台线程结束，通知adapter数据已改变 */
	protected final void onPostExecute(String[] result) {
		// Runs on the UI thread, so the adapter picks up all new rows at once. The refresh
		// indicator is closed even when no row was added.
		list.adapter.notifyDataSetChanged();
		list.doctorsListView.onRefreshComplete();
	    super.onPostExecute(result);
	}
}
