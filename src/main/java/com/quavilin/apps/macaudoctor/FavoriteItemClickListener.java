/*
 * Maps a tap in the sectioned favorites list to a doctor or clinic and starts loading its details
 * behind a progress dialog.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.quavilin.apps.macaudoctor.model.FavoriteClinic;
import com.quavilin.apps.macaudoctor.model.Doctor;

final class FavoriteItemClickListener implements AdapterView.OnItemClickListener
{
    final FavoriteListFragment fragment;

    FavoriteItemClickListener(FavoriteListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
        long id)
    {
        // positions include the section headers: doctors follow the first
        // header, clinics follow the second one
        // show a progress dialog
        if(Doctor.getDoctorCount() >= position)
        {
            FavoriteListFragment.progressDialog = ProgressDialog.show(
                fragment.getActivity(), null,
                fragment.getResources().getString(R.string.Loading), true);
            // Row 0 is the doctors header, so position p holds doctor p-1; with two doctors,
            // positions 1 and 2 give indexes 0 and 1.
            FavoriteListFragment.showDoctorDetails(fragment, Doctor.getDoctors()
                                                 .get(position-1).getDoctorId());
        }
        else if((Doctor.getDoctorCount() + FavoriteClinic.getClinicCount() + 1) >= position && Doctor.getDoctorCount() < position)
        {
            // The clinics follow the doctors header, the doctors and their own header, so 2 more
            // is taken off; with two doctors, position 4 is clinic 0. Taps past the last clinic
            // match neither branch and do nothing.
            int clinicIndex =position-Doctor.getDoctorCount() -2;
            FavoriteListFragment.progressDialog = ProgressDialog.show(fragment.getActivity(), null, fragment.getResources().getString(R.string.Loading), true);

            FavoriteListFragment.showClinicDetails(fragment, FavoriteClinic.getClinics()
                                                 .get(clinicIndex).getClinicId());
        }

    }

}
