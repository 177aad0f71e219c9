/*
 * Closes MyInfo's progress dialog on any message, so a background thread can end the wait without
 * touching the view itself.
 */
package com.quavilin.apps.macaudoctor;

import android.os.Handler;
import android.os.Message;

final class MyInfoDismissHandler extends Handler
{
    final MyInfo info;

    MyInfoDismissHandler(MyInfo info)
    {
        this.info = info;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        info.progressDialog.dismiss();
    }
}
