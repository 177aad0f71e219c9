package com.quavilin.apps.macaudoctor;

import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.DataStore;

/**
 * Sends the profile update off the UI thread, using its own ApiClient.
 */
final class UpdateInfoThread extends Thread
{
    final MyInfo info;
    private final String firstName;
    private final String lastName;
    private final String email;
    private final String phone;
    private final String birthday;

    UpdateInfoThread(MyInfo info, String firstName, String lastName,
        String email, String phone, String birthday)
    {
        this.info = info;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.birthday = birthday;
    }

    @Override
    public final void run()
    {
        ApiClient client = new ApiClient();
        client.updateProfile(DataStore.getUser().getUserId(),
            firstName, lastName, email, phone, birthday);
        // The dismissal is sent whatever the update returns, so the dialog always closes.
        info.handler.sendEmptyMessage(0);
    }
}
