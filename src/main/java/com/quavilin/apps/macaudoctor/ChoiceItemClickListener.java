/*
 * Dials the number at the tapped row of the phone choice dialog. The row index picks the entry
 * from the stored list, so the list must follow the row order, and its items must be Strings
 * because of the cast.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

import com.quavilin.apps.macaudoctor.utils.AppUtils;

import java.util.List;

final class ChoiceItemClickListener implements DialogInterface.OnClickListener {
	final ChoiceDialogFragment dialogFragment;
	private final List phones;

	ChoiceItemClickListener(ChoiceDialogFragment dialog, List phones) {
		this.dialogFragment = dialog;
		this.phones = phones;
	}

	@Override
	/** 调用AppUtils拨打所选的电话号码 */
	public final void onClick(DialogInterface dialog, int which) {
		AppUtils.dialPhone(dialogFragment.getActivity(), (String) phones.get(which));
	}
}
