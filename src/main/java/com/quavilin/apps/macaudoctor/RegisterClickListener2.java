package com.quavilin.apps.macaudoctor;

import android.view.View;

/**
 * Forwards the click to Register.onRegisterClicked.
 */
final class RegisterClickListener2 implements View.OnClickListener
{
    final Register register;

    RegisterClickListener2(Register register)
    {
        this.register = register;
    }

    @Override
    public final void onClick(View view)
    {
        Register.onRegisterClicked(register);
    }
}
