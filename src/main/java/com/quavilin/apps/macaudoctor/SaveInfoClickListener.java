/*
 * Passes each click to the static MyInfo.updateInfo, handing it the MyInfo given at construction.
 */
package com.quavilin.apps.macaudoctor;

import android.view.View;

/**
 * Saves the profile through MyInfo.updateInfo.
 */
final class SaveInfoClickListener implements View.OnClickListener
{
    final MyInfo info;

    SaveInfoClickListener(MyInfo info)
    {
        this.info = info;
    }

    @Override
    public final void onClick(View v)
    {
        MyInfo.updateInfo(info);
    }
}
