/*
 * Sends the edited profile for the stored user on a background thread, using a new ApiClient per
 * run, then signals info.handler.
 */
package com.quavilin.apps.macaudoctor;

import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.DataStore;

final class UpdateInfoThread extends Thread
{
    final MyInfo info;
    private final String firstName;
    private final String lastName;
    private final String gender;
    private final String birthday;
    private final String allergy;

    UpdateInfoThread(MyInfo info, String firstName, String lastName,
        String gender, String birthday, String allergy)
    {
        this.info = info;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.birthday = birthday;
        this.allergy = allergy;
    }

    @Override
    public final void run()
    {
        new ApiClient().updateProfile(DataStore.getUser().getUserId(),
            firstName, lastName, gender, birthday, allergy);
        // Sent once updateProfile returns; its result is not checked, so the handler gets the same
        // message whether or not the update worked.
        info.handler.sendEmptyMessage(0);
    }
}
