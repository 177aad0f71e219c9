/*
 * Receives the signal from LoadClinicThread once a clinic's details and favorite flag are loaded,
 * closes the shared loading dialog and then opens the clinic details screen.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class ClinicDetailsHandler extends Handler
{
    final FavoriteListFragment fragment;

    ClinicDetailsHandler(FavoriteListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        fragment.progressDialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), ClinicDetailsFragment.class);
        fragment.startActivity(intent);
    }
}
