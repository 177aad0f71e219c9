/*
 * Loads one clinic's details and whether the current user has it as a favorite on a background
 * thread, stores that flag in DataStore, and only then signals clinicDetailsHandler, so the
 * details screen sees both.
 */
package com.quavilin.apps.macaudoctor;

import com.quavilin.apps.macaudoctor.model.DataStore;

final class LoadClinicThread extends Thread
{
    final FavoriteListFragment fragment;
    private final int clinicId;

    LoadClinicThread(FavoriteListFragment fragment, int clinicId)
    {
        this.fragment = fragment;
        this.clinicId = clinicId;
    }

    @Override
    public final void run()
    {
        FavoriteListFragment.dataService.loadClinicDetails(clinicId);
        DataStore.setFavourite(FavoriteListFragment.dataService
            .isClinicFavorite(clinicId, DataStore.getUser().getUserId()));
        fragment.clinicDetailsHandler.sendEmptyMessage(0);
    }
}
