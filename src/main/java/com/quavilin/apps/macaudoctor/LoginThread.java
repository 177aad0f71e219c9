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
    boolean success = fragment.apiClient.login(email, password);
    fragment.handler.sendMessage(fragment.handler.obtainMessage(success ? 1 : 0, new String[] {
        email, password }));
  }
}
