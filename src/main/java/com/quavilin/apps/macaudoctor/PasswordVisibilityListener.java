/*
 * Recolours Register's password label when the checkbox toggles; only the colour changes.
 */
package com.quavilin.apps.macaudoctor;

import android.graphics.Color;
import android.widget.CompoundButton;

final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener
{
    final Register register;

    PasswordVisibilityListener(Register register)
    {
        this.register = register;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked)
        {
            // Opaque ARGB colour while checked; unchecked turns the label red.
            register.passwordLabel.setTextColor(0xff424b62);
        }
        else
        {
            register.passwordLabel.setTextColor(Color.RED);
        }
    }
}
