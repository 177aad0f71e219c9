/*
 * Doctor counterpart of LoadClinicThread: loads the doctor's details and the user's favorite flag
 * off the main thread, stores the flag in DataStore, then signals doctorDetailsHandler once both
 * are done.
 */
package com.quavilin.apps.macaudoctor;

import com.quavilin.apps.macaudoctor.model.DataStore;

final class LoadDoctorThread extends Thread
{
    final FavoriteListFragment fragment;
    private final int doctorId;

    LoadDoctorThread(FavoriteListFragment fragment, int doctorId)
    {
        this.fragment = fragment;
        this.doctorId = doctorId;
    }

    @Override
    public final void run()
    {
        FavoriteListFragment.dataService.loadDoctorDetails(doctorId);
        DataStore.setFavourite(FavoriteListFragment.dataService
            .isDoctorFavorite(doctorId, DataStore.getUser().getUserId()));
        fragment.doctorDetailsHandler.sendEmptyMessage(0);
    }
}
