package com.quavilin.apps.macaudoctor;

import android.view.View;

/**
 * Opens the gender chooser. The selection is written straight to MyInfo.genderButton.
 */
final class GenderClickListener implements View.OnClickListener
{
    final MyInfo info;

    GenderClickListener(MyInfo info)
    {
        this.info = info;
    }

    @Override
    public final void onClick(View v)
    {
        GenderDialogFragment
            .newInstance(info.getResources().getString(R.string.choose_Gender))
            .show(info.getSupportFragmentManager(), "GenderDialog");

    }
}
