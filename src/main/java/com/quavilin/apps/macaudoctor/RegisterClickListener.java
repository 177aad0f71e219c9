/*
 * Click listener for the sign-up button that hands the click to Register.onRegisterClicked, where
 * the checks and the guard against sending twice live.
 */
package com.quavilin.apps.macaudoctor;

import android.view.View;

/**
 * Forwards the click to Register.onRegisterClicked.
 */
final class RegisterClickListener implements View.OnClickListener
{
    final Register register;

    RegisterClickListener(Register register)
    {
        this.register = register;
    }

    @Override
    public final void onClick(View view)
    {
        Register.onRegisterClicked(register);
    }
}
