/*
 * Every tap re-parses the matching field of the first selected doctor with the fragment's
 * ListParser and counts the entries. That count decides whether anything opens. The opened
 * ChoiceDialogFragment gets the type code of the row, so it parses the same field again itself.
 */
package com.quavilin.apps.macaudoctor;

import android.view.View;
import android.widget.AdapterView;

import com.quavilin.apps.macaudoctor.model.DoctorProfile;
import com.quavilin.apps.macaudoctor.utils.AppUtils;

import java.util.List;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final DoctorDetailsFragment fragment;

	ContactItemClickListener(DoctorDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	/** 按点击的位置处理：资料、服务项目、电话（仅一个时直接拨打，多个时显示选择框）、地图 */
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 and any position above 4 fall to default and do nothing.
		switch (position) {
		case 1:
			int number = fragment.listParser
										 .parse(DoctorProfile.getSelected().get(0).getProfile()).size();
			// A single profile entry opens nothing. The dialog appears only from two entries up,
			// e.g. three entries give a three-row list.
			if (number > 1 && number != 0) {
				ChoiceDialogFragment.newInstance(fragment.getResources().getString(R.string.Profile), 1).show(
						fragment.getSupportFragmentManager(), "ProfileDialog");
			}
			break;
		case 2:
			number = fragment.listParser.parse(DoctorProfile.getSelected().get(0).getIndications()).size();
			if (number > 1 && number != 0) {
				ChoiceDialogFragment.newInstance(fragment.getResources().getString(R.string.Mainservices), 2).show(
						fragment.getSupportFragmentManager(), "ServicesDialog");
			}
			break;
		case 3:
			List<String> phones = fragment.listParser.parse(DoctorProfile.getSelected().get(0).getPhone());
			number = phones.size();
			// Exactly one number is dialed at once with no dialog. Two or more show the phone
			// dialog below, and zero does nothing.
			if (number == 1) {
				AppUtils.dialPhone(fragment, phones.get(0));
			}
			if (number > 1 && number != 0) {
				ChoiceDialogFragment.newInstance(fragment.getResources().getString(R.string.ContactTel), 3).show(
						fragment.getSupportFragmentManager(), "TelDialog");
			}
			break;
		case 4:
			DoctorDetailsFragment.openMap(fragment);
			break;
		default:
			break;
		}
	}
}
