/*
 * Brings the favourites list's background doctor load back to the UI. The loading thread posts a
 * message, and this handler ends the wait and opens the details screen.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Runs on the fragment's thread after LoadDoctorThread finishes. It closes the progress dialog and
 * opens the doctor details.
 */
final class FavoriteDoctorDetailsHandler extends Handler
{
    final FavoriteListFragment fragment;

    FavoriteDoctorDetailsHandler(FavoriteListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        // progressDialog must be set by the fragment before the load thread posts its message.
        fragment.progressDialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), DoctorDetailsFragment.class);
        fragment.startActivity(intent);
    }
}
