/*
 * Row listener for the profile entries dialog. Its onClick has an empty body, so a tapped row
 * triggers no action.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

final class DialogOptionListener implements DialogInterface.OnClickListener {
	final ChoiceDialogFragment dialog;

	DialogOptionListener(ChoiceDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
