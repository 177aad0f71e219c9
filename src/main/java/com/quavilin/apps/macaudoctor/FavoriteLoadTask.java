/*
 * Fetches the user's favorite clinics and doctors off the main thread, then rebuilds the favorites
 * list on it and clears the user's reload flag.
 */
package com.quavilin.apps.macaudoctor;

import android.os.AsyncTask;
import android.util.Log;

import com.quavilin.apps.macaudoctor.model.DataStore;

import java.util.ArrayList;
import java.util.Map;

/**
 * The loading task of data when enter my doctors fragment
 */
final class FavoriteLoadTask extends AsyncTask<Object, Object, Object> {
    final FavoriteListFragment fragment;

    FavoriteLoadTask(final FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        Log.d(fragment.logTag, "doInBackground()");
        // The return values are ignored; buildAdapters later reads the lists from Doctor and
        // FavoriteClinic.
        FavoriteListFragment.dataService.loadMyClinics(DataStore.getUser()
                .getUserId());
        FavoriteListFragment.dataService.loadMyDoctors(DataStore.getUser()
                .getUserId());
        return null;
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        Log.d(fragment.logTag, "onCancelled()");
    }

    @Override
    protected final void onPostExecute(final Object result) {
        // buildAdapters appends sections, so a new SectionedAdapter comes first, and loadTitles
        // runs before it to pick up the new counts.
        fragment.sectionAdapter = new SectionedAdapter(fragment.getActivity());
        fragment.items = new ArrayList<Map<String, String>>();
        FavoriteListFragment.loadTitles();
        fragment.buildAdapters();
        // Cleared only after the rebuild, so onResume fetches again only once something sets it
        // back.
        DataStore.getUser().setNeedsReload(false);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        Log.d(fragment.logTag, "onPreExecute()");
    }

    @Override
    protected final void onProgressUpdate(final Object... values) {

    }
}
