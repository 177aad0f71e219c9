/*
 * Formats the date picked in MyInfo's birthday dialog and writes it to the birthday button.
 */
package com.quavilin.apps.macaudoctor;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked date to MyInfo's birthday button as "yyyy-mm-dd", the form MyInfo.setBirthDate
 * splits and the profile update sends.
 */
final class DatePickCallback implements DatePickerDialog.OnDateSetListener
{
  final BirthdayClickListener listener;

  DatePickCallback(BirthdayClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onDateSet(DatePicker view, int year, int month, int day)
  {
    // DatePicker months run 0 to 11, hence month + 1. For example, 5 March 2001 arrives as (2001,
    // 2, 5) and shows as 2001-03-05.
    MyInfo.birthButton.setText(String.format("%04d-%02d-%02d", year, month + 1, day));
  }
}
