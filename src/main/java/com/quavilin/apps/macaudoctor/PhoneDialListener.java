/*
 * Choice-dialog listener that dials the tapped number. which is the tapped item's index, so phones
 * must list numbers in the dialog's item order; an index past its end makes List.get throw.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

import java.util.List;

final class PhoneDialListener implements android.content.DialogInterface.OnClickListener{
	final ClinicChoiceDialogFragment dialog;
	private final List phones;
	
    PhoneDialListener(ClinicChoiceDialogFragment dialog,List phones){
	    this.dialog = dialog;
	    this.phones = phones;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int which){
		this.dialog.phoneHelper.dialPhone(this.dialog.getActivity(), (String)this.phones.get(which));
	}
}
