/*
 * One listener shared by both login-tab buttons, which it tells apart by view id.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.view.View;

/**
 * The login tab's two buttons: log in with the form, or open Register.
 */
final class LoginClickListener implements View.OnClickListener
{
  final LoginFragment fragment;

  LoginClickListener(LoginFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    if (view.getId() == R.id.login_register)
    {
      Intent intent = new Intent();
      intent.setClass(fragment.getActivity(), Register.class);
      fragment.startActivity(intent);
    }
    else
    {
      // Any view other than the register button starts the login with the form's current values.
      LoginFragment.login(fragment);
    }
  }
}
