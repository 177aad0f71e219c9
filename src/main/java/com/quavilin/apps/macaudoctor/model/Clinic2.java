package com.quavilin.apps.macaudoctor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills the fields from the JSON keys Name, picurl and id. The static list is app-wide and
 * replaced wholesale by setClinics.
 */
public final class Clinic2 
{
	private static List<Clinic2> clinics = new ArrayList<Clinic2>();
    
	public static List<Clinic2> getClinics() {
		return clinics;
	}

	public static void setClinics(List<Clinic2> clinics) {
		Clinic2.clinics = clinics;
	}

	/**
	 * Counts whatever list setClinics last stored; it is 0 before any set.
	 */
	public static int getClinicCount() {
        return clinics.size();
    }
	
	@SerializedName("Name")
    private String name;
    @SerializedName("picurl")
    private String picUrl;
    @SerializedName("id")
	private int clinicId;

	public final int getClinicId() {
		return clinicId;
	}
	
	public final String getPicUrl() {
		return picUrl;
	}
	
	public final String getName() {
		return name;
	}
}
