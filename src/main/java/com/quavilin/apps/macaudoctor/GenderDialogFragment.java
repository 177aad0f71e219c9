/*
 * Builds the gender chooser as an AlertDialog whose rows are the localized male and female labels;
 * the title and a type code travel in the arguments Bundle, so they are there again when the
 * fragment is recreated. A tap goes to GenderSelectListener, which uses the row position to index
 * genders.
 */
package com.quavilin.apps.macaudoctor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.utils.AppUtils;
import com.quavilin.apps.macaudoctor.utils.ListParser;

public final class GenderDialogFragment extends SherlockDialogFragment
{
    /**
     * Order matters: index 0 is male and 1 is female, since rows are read back by position. Built
     * from MainActivity's resources when the fragment is constructed.
     */
    String[] genders = new String[] {
        MainActivity.getInstance().getResources().getString(R.string.Male),
        MainActivity.getInstance().getResources().getString(R.string.Female) };

    ListParser helper = new ListParser();

    AppUtils colorHelper = new AppUtils();

    ApiClient dataService = new ApiClient();

    static GenderDialogFragment newInstance(String title)
    {
        GenderDialogFragment dialog = new GenderDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        // The only type onCreateDialog handles; any other value would give a dialog with no title
        // and no rows.
        args.putInt("Type", 1);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        String title = this.getArguments().getString("title");
        int dialogType = this.getArguments().getInt("Type");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        switch (dialogType)
        {
        case 1:
            builder
                .setAdapter(
                    new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, genders),
                    new GenderSelectListener(this)).setTitle(title);
            break;
        }

        return builder.create();
    }
}
