/*
 * Runs on a background thread to add the selected doctor to the signed-in user's favourites with
 * an HTTPS POST, then signals the doctor details screen. The doctor comes from the first entry of
 * DoctorProfile.getSelected() and the user from DataStore, so both must be loaded before start()
 * is called. Only an accepted reply changes the stored user state. Message 0 then goes to the
 * fragment's handler.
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
 * 继承Thread，在后台线程把当前医生加入收藏，然后通知医生资料页面的Handler
 */
final class AddFavouriteThread extends Thread {
	final DoctorDetailsFragment fragment;

	AddFavouriteThread(DoctorDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		ApiClient apiClient = fragment.apiClient;
		// The selected list must hold at least one doctor and a user must be stored. These reads
		// sit outside the try, so a failure here is not caught and message 0 is never sent.
		int doctorId = DoctorProfile.getSelected().get(0).getId();
		int userId = DataStore.getUser().getUserId();
		try {
			new HttpHelper();
			new EmptyPlaceholder();
			new LinkedList<NameValuePair>();
			List<NameValuePair> param = new LinkedList<NameValuePair>();
			// The form fields carry both ids as decimal text, e.g. user 42 and doctor 7 post
			// uid=42 and doctorid=7.
			param.add(new BasicNameValuePair("uid", String.valueOf(userId)));
			param.add(new BasicNameValuePair("doctorid", String.valueOf(doctorId)));
			// The address is built from string resources read through MainActivity.getInstance().
			// It is inside the try, so a failure while building it still reaches the handler
			// signal.
			String reply = HttpHelper.httpPost(
					"https://" + MainActivity.getInstance().getResources().getString(R.string.MMacau) + "888:" +
									  MainActivity.getInstance().getResources().getString(R.string.MAuthor) + "888@" +
									  MainActivity.getInstance().getResources().getString(R.string.Domain) + "/" +
									  MainActivity.getInstance().getResources().getString(R.string.TranChinese) + "/" +
					                  MainActivity.getInstance().getResources().getString(R.string.Client) +
					                  MainActivity.getInstance().getResources().getString(R.string.API) + "/" +
					                  MainActivity.getInstance().getResources().getString(R.string.Add) +
					                  MainActivity.getInstance().getResources().getString(R.string.Doctor) +
					                  MainActivity.getInstance().getResources().getString(R.string.To) +
							          MainActivity.getInstance().getResources().getString(R.string.MyFavourite),
							         param);
			// httpPost answers null after a failure and "fail" for a refused request; only a stored
			// favourite marks the list for reload and the local flag as favourite.
			if (reply != null && !reply.equals("fail")) {
				DataStore.getUser().setNeedsReload(true);
				DataStore.setFavourite(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Signalled even when the request failed, so the handler always receives message 0.
		fragment.handler.sendEmptyMessage(0);
	}
}
