package com.quavilin.apps.macaudoctor;

import com.quavilin.apps.macaudoctor.http.HttpHelper;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.DataStore;
import com.quavilin.apps.macaudoctor.model.Favorite;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Adds the clinic to the user's favorites with a POST of uid and clinicid. It then marks the
 * clinic as a favorite, once the server stored it, and signals the fragment.
 */
final class ClinicFavoriteThread extends Thread
{
    final ClinicDetailsFragment fragment;

    ClinicFavoriteThread(ClinicDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        ApiClient dataService = ClinicDetailsFragment.apiClient;
        // Takes the first entry of Favorite.getList(), so that list must not be empty here.
        int clinicId = Favorite.getList().get(0).getId();
        int userId = DataStore.getUser().getUserId();

        try
        {
            HttpHelper helper = new HttpHelper();
            EmptyPlaceholder place = new EmptyPlaceholder();
            new LinkedList<BasicNameValuePair>();
            List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("uid", String.valueOf(userId)));
            params.add(new BasicNameValuePair("clinicid", String
                .valueOf(clinicId)));
            // The target URL is built from string resources each time.
            String reply = HttpHelper
                .httpPost(
                      "https://"
                          + MainActivity
                              .getInstance()
                              .getResources()
                              .getString(R.string.MMacau)
                          + "888:"
                          + MainActivity
                              .getInstance()
                              .getResources()
                              .getString(R.string.MAuthor)
                          + "888@"
                          + MainActivity
                              .getInstance()
                              .getResources()
                              .getString(R.string.Domain)
                          + "/"
                          + MainActivity
                              .getInstance()
                              .getResources()
                              .getString(R.string.TranChinese)
                          + "/"
                          + MainActivity
                              .getInstance()
                              .getResources()
                              .getString(R.string.Client)
                          + MainActivity
                              .getInstance()
                              .getResources()
                              .getString(R.string.API)
                          + "/"
                          + MainActivity
                              .getInstance()
                              .getResources()
                              .getString(R.string.Add)
                          + MainActivity
                              .getInstance()
                              .getResources()
                              .getString(R.string.MClinic)
                          + MainActivity
                              .getInstance()
                              .getResources()
                              .getString(R.string.To)
                          + MainActivity
                              .getInstance()
                              .getResources()
                              .getString(R.string.MyFavourite), params);
            // httpPost answers null after a failure and "fail" for a refused request. Only a stored
            // favorite makes the favorites list reload on its next onResume and marks the clinic.
            if (reply != null && !reply.equals("fail"))
            {
                DataStore.getUser().setNeedsReload(true);
                DataStore.setFavourite(true);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Runs even after a failure, so the handler signal does not depend on the POST succeeding.
        fragment.handler.sendEmptyMessage(0);
    }
}
