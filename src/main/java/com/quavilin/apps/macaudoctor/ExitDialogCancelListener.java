/*
 * Negative button of MainActivity's exit dialog, which closes the dialog and nothing else, so the
 * app keeps running.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the main screen stays.
 */
final class ExitDialogCancelListener implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  ExitDialogCancelListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
