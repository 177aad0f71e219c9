/*
 * Runs on a background thread to remove the selected doctor from the signed-in user's favourites
 * with an HTTPS POST, then signals the doctor details screen. It reads the same ids and posts the
 * same fields as the add thread, but to an address built with the Del resource. When accepted, it
 * clears the stored favourite flag.
 */
package com.quavilin.apps.macaudoctor;

import com.quavilin.apps.macaudoctor.http.HttpHelper;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.DataStore;
import com.quavilin.apps.macaudoctor.model.DoctorProfile;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 继承Thread，在后台线程把当前医生从收藏中移除，然后通知医生资料页面的Handler
 */
final class DeleteFavouriteThread extends Thread {
	final DoctorDetailsFragment fragment;

	DeleteFavouriteThread(DoctorDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		ApiClient apiClient = fragment.apiClient;
		// At least one selected doctor and a stored user are required. These reads precede the
		// try, so an exception here ends the thread without sending message 0.
		int doctorId = DoctorProfile.getSelected().get(0).getId();
		int userId = DataStore.getUser().getUserId();
		try {
			new HttpHelper();
			new EmptyPlaceholder();
			new LinkedList<NameValuePair>();
			List<NameValuePair> param = new LinkedList<NameValuePair>();
			// The ids are posted as decimal text under "uid" and "doctorid", e.g. uid=42,
			// doctorid=7.
			param.add(new BasicNameValuePair("uid", String.valueOf(userId)));
			param.add(new BasicNameValuePair("doctorid", String.valueOf(doctorId)));
			// The URL is assembled from string resources through MainActivity.getInstance(). Any
			// failure here is caught, so the handler is still signalled.
			String reply = HttpHelper.httpPost(
					"https://" + MainActivity.getInstance().getResources().getString(R.string.MMacau) + "888:" +
									  MainActivity.getInstance().getResources().getString(R.string.MAuthor) + "888@" +
									  MainActivity.getInstance().getResources().getString(R.string.Domain) + "/" +
									  MainActivity.getInstance().getResources().getString(R.string.TranChinese) + "/" +
					                  MainActivity.getInstance().getResources().getString(R.string.Client) +
					                  MainActivity.getInstance().getResources().getString(R.string.API) + "/" +
					                  MainActivity.getInstance().getResources().getString(R.string.Del) +
					                  MainActivity.getInstance().getResources().getString(R.string.Doctor) +
							          MainActivity.getInstance().getResources().getString(R.string.MyFavourite),
							          param);
			// httpPost answers null after a failure and "fail" for a refused request; only a removal
			// the server made marks the list for reload and the flag as not favourite.
			if (reply != null && !reply.equals("fail")) {
				DataStore.getUser().setNeedsReload(true);
				DataStore.setFavourite(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs whether or not the request succeeded, so the handler is always signalled.
		fragment.handler.sendEmptyMessage(0);
	}
}
