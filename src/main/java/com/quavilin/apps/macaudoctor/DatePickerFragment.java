/*
 * Builds a DatePickerDialog from the year, month and day kept in the fragment's arguments, so the
 * values survive re-creation. The dialog gets the listener held in a static field, so setCallback
 * must run before the dialog is created.
 */
package com.quavilin.apps.macaudoctor;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;

/**
 * Date picker dialog opened on the given date (month zero-based). The chosen date goes to the
 * callback set last.
 */
public class DatePickerFragment extends SherlockDialogFragment
{
  /**
   * Because this field is static, every instance shares it and it outlives re-creation. If it was
   * never set, the dialog is built with a null listener.
   */
  private static DatePickerDialog.OnDateSetListener callback;

  static DatePickerFragment newInstance(MyInfo info, int year, int month, int day)
  {
    DatePickerFragment fragment = new DatePickerFragment();
    Bundle args = new Bundle();
    args.putInt("year", year);
    args.putInt("month", month);
    args.putInt("day", day);
    fragment.setArguments(args);
    return fragment;
  }

  static void setCallback(DatePickCallback dateCallback)
  {
    callback = dateCallback;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    Bundle args = getArguments();
    // Reads the date back from the arguments, so a re-created dialog opens on the same date.
    return new DatePickerDialog(getActivity(), callback, args.getInt("year"), args.getInt("month"),
        args.getInt("day"));
  }
}
