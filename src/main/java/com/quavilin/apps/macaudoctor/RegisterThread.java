/*
 * Sends the sign-up request on a background thread with the values it was built with, and reports
 * the outcome to Register by an empty message to successHandler or failureHandler.
 */
package com.quavilin.apps.macaudoctor;

final class RegisterThread extends Thread
{
    final Register register;

    private final String email;

    private final String password;

    private final String firstName;

    private final String lastName;

    private final String gender;

    private final String birthday;

    private final String phone;

    RegisterThread(Register register, String email, String password,
        String firstName, String lastName, String gender, String birthday,
        String phone)
    {
        this.register = register;
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.birthday = birthday;
        this.phone = phone;
    }

    @Override
    public final void run()
    {
        // A true return goes to successHandler and any false return to failureHandler, so exactly
        // one message is sent per run.
        if (register.apiClient.signUp(email, password, firstName, lastName,
            gender, birthday, phone))
        {
            register.successHandler.sendEmptyMessage(0);
        }
        else
        {
            register.failureHandler.sendEmptyMessage(0);
        }
    }
}
