/*
 * Shows a list dialog for one field of the first selected doctor, split into rows by ListParser.
 * newInstance stores the title and a type code in the arguments bundle, and onCreateDialog reads
 * them back to pick the field and the row listener. Only the phone variant acts on a tapped row.
 */
package com.quavilin.apps.macaudoctor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.DoctorProfile;
import com.quavilin.apps.macaudoctor.utils.AppUtils;
import com.quavilin.apps.macaudoctor.utils.ListParser;

import java.util.List;

public final class ChoiceDialogFragment extends SherlockDialogFragment {
	ListParser listHelper = new ListParser();
	AppUtils actionHelper = new AppUtils();
	ApiClient doctorStore = new ApiClient();
	
	/**
	 * Values travel in the arguments bundle so the framework can rebuild the fragment with them.
	 * The keys "title" and "Type" must match the ones onCreateDialog reads.
	 */
	static ChoiceDialogFragment newInstance(String title, int type) {
		ChoiceDialogFragment dialog = new ChoiceDialogFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putInt("Type", type);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	/** 按类型（1资料、2服务项目、3电话）把对应的条目分割后，生成列表对话框 */
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		ListParser listHelper = this.listHelper;
		String title = getArguments().getString("title");
		int typeId = getArguments().getInt("Type");
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		List<String> profileArray;
		String[] profileArrays;
		switch (typeId) {
		case 1:
			profileArray = listHelper.parse(DoctorProfile.getSelected().get(0).getProfile());
			profileArrays = new String[profileArray.size()];
			for (int i = 0; i < profileArrays.length; i++) {
				profileArrays[i] = profileArray.get(i);
			}
			builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, 
					profileArrays), new DialogOptionListener(ChoiceDialogFragment.this)).setTitle(title);
			break;
		case 2:
			profileArray = listHelper.parse(DoctorProfile.getSelected().get(0).getIndications());
			profileArrays = new String[profileArray.size()];
			for (int i = 0; i < profileArrays.length; i++) {
				profileArrays[i] = profileArray.get(i);
			}
			builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, 
					profileArrays), new DialogOptionCancelListener(ChoiceDialogFragment.this)).setTitle(title);
			break;
		case 3:
			profileArray = listHelper.parse(DoctorProfile.getSelected().get(0).getPhone());
			profileArrays = new String[profileArray.size()];
			for (int i = 0; i < profileArrays.length; i++) {
				profileArrays[i] = profileArray.get(i);
			}
			builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, 
					profileArrays), new ChoiceItemClickListener(ChoiceDialogFragment.this, profileArray)).
					setTitle(title);
			break;
		default:
			// Any other type code adds no list and no title, so an empty dialog is built.
			break;
		}
		return builder.create();
	}
}
