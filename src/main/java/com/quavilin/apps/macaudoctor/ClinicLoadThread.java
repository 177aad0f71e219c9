/*
 * Sends one request, off the UI thread, for the clinic held first in Favorite.getList() on behalf
 * of the current DataStore user. A successful reply flags the user for reload and clears
 * DataStore's favourite state. The fragment's handler is then signalled whether the request
 * succeeded, was refused or threw.
 */
package com.quavilin.apps.macaudoctor;

import com.quavilin.apps.macaudoctor.http.HttpHelper;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.DataStore;
import com.quavilin.apps.macaudoctor.model.Favorite;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class ClinicLoadThread extends Thread
{
  final ClinicDetailsFragment fragment;

  ClinicLoadThread(ClinicDetailsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    ApiClient client = ClinicDetailsFragment.apiClient;

    int clinicId = Favorite.getList().get(0).getId();
    int userId = DataStore.getUser().getUserId();
    try{
    	new HttpHelper();
    	new EmptyPlaceholder();
    	new LinkedList();
    	// Form fields posted are uid and clinicid, both as decimal strings.
    	List list = new LinkedList();
    	list.add(new BasicNameValuePair("uid", String.valueOf(userId)));
        list.add(new BasicNameValuePair("clinicid", String.valueOf(clinicId)));
        // The https URL is assembled from string resources and literal pieces, each resource read
        // through MainActivity.getInstance(). If any of these lookups throws, the catch below
        // still lets the handler be signalled.
        StringBuilder sb=new StringBuilder();
        sb.append("https");
        sb.append("://");
        sb.append(MainActivity.getInstance().getResources().getString(R.string.MMacau));
        sb.append("888:");
        sb.append(MainActivity.getInstance().getResources().getString(R.string.MAuthor));
        sb.append("888@");
        sb.append(MainActivity.getInstance().getResources().getString(R.string.Domain));
        sb.append("/");
        sb.append(MainActivity.getInstance().getResources().getString(R.string.TranChinese));
        sb.append("/");
        sb.append(MainActivity.getInstance().getResources().getString(R.string.Client));
        sb.append(MainActivity.getInstance().getResources().getString(R.string.API));
        sb.append("/");
        sb.append(MainActivity.getInstance().getResources().getString(R.string.Del));
        sb.append(MainActivity.getInstance().getResources().getString(R.string.MClinic));
        sb.append(MainActivity.getInstance().getResources().getString(R.string.MyFavourite));
    	String reply = HttpHelper.httpPost(sb.toString(), list);
    	// null after a failure, "fail" for a refused request: the clinic stays a favourite.
    	if (reply != null && !reply.equals("fail")) {
    	  DataStore.getUser().setNeedsReload(true);
    	  DataStore.setFavourite(false);
    	}
    }catch (Exception e)
    {
      e.printStackTrace();
    }
    
    // Sent outside the try, so the fragment always hears back, even after an exception.
    this.fragment.handler.sendEmptyMessage(0);
  }
}
