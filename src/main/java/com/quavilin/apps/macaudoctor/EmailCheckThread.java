/*
 * Asks the server on a background thread whether an email is already registered, and reports the
 * answer to Register as an empty message to one of two handlers.
 */
package com.quavilin.apps.macaudoctor;

final class EmailCheckThread extends Thread
{
    final Register register;

    private final String email;

    EmailCheckThread(Register register, String email)
    {
        this.register = register;
        this.email = email;
    }

    @Override
    public final void run()
    {
        if (register.apiClient.checkUserExists(email))
        {
            // user exists
            register.emailExistsHandler.sendEmptyMessage(0);
        }
        else
        {
            // user does not exist
            register.emailFreeHandler.sendEmptyMessage(0);
        }
    }
}
