/*
 * Receives LoginThread's result on the UI thread, where what 1 means success and any other value
 * means failure.
 */
package com.quavilin.apps.macaudoctor;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Closes the login progress dialog, then shows the favourites or says the login failed.
 */
final class LoginHandler extends Handler
{
  final LoginFragment fragment;

  LoginHandler(LoginFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    // Closed first in both cases, so the form can be used again after a failure.
    fragment.progressDialog.dismiss();
    if (msg.what == 1)
    {
      fragment.onLoginSuccess();
    }
    else
    {
      Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.LoginFailed),
          Toast.LENGTH_SHORT).show();
    }
  }
}
