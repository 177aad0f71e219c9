/*
 * Opens a date picker for the birthday, seeded from the date now shown on MyInfo.birthButton, and
 * sets a DatePickCallback as the picker's shared callback before showing it.
 */
package com.quavilin.apps.macaudoctor;

import android.view.View;

final class BirthdayClickListener implements View.OnClickListener
{
    final MyInfo info;

    BirthdayClickListener(MyInfo info)
    {
        this.info = info;
    }

    @Override
    public final void onClick(final View view)
    {
        // update draft
        MyInfo.setBirthDate(info, MyInfo.birthButton.getText().toString());
        final DatePickerFragment newFragment = DatePickerFragment.newInstance(
            info, info.birthYear, info.birthMonth, info.birthDay);
        DatePickerFragment.setCallback(new DatePickCallback(this));
        newFragment.show(info.getSupportFragmentManager(),
            "date picker dialog fragment");

    }
}
