/*
 * Positive button of MainActivity's exit dialog, which leaves the app through MyApplication's
 * exitApp.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

import com.quavilin.apps.macaudoctor.utils.MyApplication;

/**
 * Closes the dialog, then finishes every registered activity and ends the process.
 */
final class ExitDialogConfirmListener implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  ExitDialogConfirmListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The dialog is dismissed first so it is not left attached to a window that exitApp finishes.
    dialog.dismiss();
    MyApplication.getInstance().exitApp();
  }
}
