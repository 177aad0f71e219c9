/*
 * Handles taps on the rows of the clinic details list, always reading the first entry of
 * Favorite.getList(). Depending on the row, it dials a phone, opens a ClinicChoiceDialogFragment
 * whose type matches the row, or starts the ClinicMap activity.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavilin.apps.macaudoctor.model.Favorite;

import java.util.List;

final class ClinicItemClickListener implements android.widget.AdapterView.OnItemClickListener{
	final ClinicDetailsFragment fragment;
	
	  ClinicItemClickListener(ClinicDetailsFragment fragment)
	  {
	        this.fragment = fragment;
	  }
	
	  @Override
	  public final void onItemClick(AdapterView<?> parent, View view, int position, long id){
	    String title;
	    int type;
	    Intent intent;
	    List phones;
	    // Row 0 and any position past 4 do nothing.
	    switch (position)
	    {
	    default:
	      break;
	    case 2:
	      // Exactly one parsed number is dialled at once, two or more open a type 2 choice dialog
	      // to pick from, and an empty list does nothing.
	      phones = this.fragment.listParser.parse(Favorite.getList().get(0).getTel());
	      if (phones.size() == 1){
	        this.fragment.appUtils.dialPhone(fragment, (String)phones.get(0));	        
	      }
	      if ((phones.size() > 1) && (phones.size() != 0))
	      {
	    	title=fragment.getResources().getString(R.string.ContactTel);
	    	type=2;
	    	ClinicChoiceDialogFragment.newInstance(title,type).show(fragment.getSupportFragmentManager(), "TelDialog");
	      }
	      break;
	    case 1:
	    	phones = this.fragment.listParser.parse(Favorite.getList().get(0).getIndications());
		    // A single parsed service opens no dialog; only lists of two or more do.
		    if ((phones.size() > 1) && (phones.size() != 0))
		    {
		    	title=fragment.getResources().getString(R.string.Mainservices);
		    	type=1;
		    	ClinicChoiceDialogFragment.newInstance(title,type).show(fragment.getSupportFragmentManager(), "TelDialog");
		    }
	    	break;
	   case 3:
	     // No dialog opens when the parsed doctor list is empty or the raw text, trimmed, is blank
	     // or a lone comma.
	     if ((this.fragment.listParser.parse(Favorite.getList().get(0).getOnsiteDoctors()).size() == 0) || (Favorite.getList().get(0).getOnsiteDoctors().trim().equals("")) || (Favorite.getList().get(0).getOnsiteDoctors().trim().equals(",")))
	     {

	     }
	     else{
		     title=fragment.getResources().getString(R.string.OnsiteDoctors);
		     type=3;
		     ClinicChoiceDialogFragment.newInstance(title,type).show(fragment.getSupportFragmentManager(), "dialog");
	     }
	    	break;
	   case 4:
		    intent = new Intent();
		    intent.setClass(this.fragment, ClinicMap.class);
		    this.fragment.startActivity(intent);		   
	    	break;
	    }
	  }
}
