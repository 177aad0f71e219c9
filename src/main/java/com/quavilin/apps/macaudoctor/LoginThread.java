/*
 * Runs the login call on its own thread and reports the outcome to the fragment's handler.
 */
package com.quavilin.apps.macaudoctor;

/**
 * Logs in off the UI thread; the handler gets what 1 on success and 0 for a wrong e-mail or
 * password.
 */
final class LoginThread extends Thread
{
  final LoginFragment fragment;
  private final String email;
  private final String password;

  LoginThread(LoginFragment fragment, String email, String password)
  {
    this.fragment = fragment;
    this.email = email;
    this.password = password;
  }

  @Override
  public final void run()
  {
    // This thread touches no views, and the handler does all of the UI work.
    fragment.handler.sendEmptyMessage(fragment.apiClient.login(email, password) ? 1 : 0);
  }
}
