/*
 * Row listener for the service entries dialog whose onClick is empty. A tap runs no code, and the
 * stored fragment is not read.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

final class DialogOptionCancelListener implements DialogInterface.OnClickListener {
	final ChoiceDialogFragment dialog;

	DialogOptionCancelListener(ChoiceDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
