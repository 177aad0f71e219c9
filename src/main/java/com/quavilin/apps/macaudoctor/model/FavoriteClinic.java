/*
 * Holds one saved clinic of the user as ApiClient.loadMyClinics parses it, together with the
 * static list of all of them.
 */
package com.quavilin.apps.macaudoctor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills the fields from the JSON keys Name, picurl and id. The static list is app-wide and
 * replaced wholesale by setClinics.
 */
public final class FavoriteClinic 
{
	private static List<FavoriteClinic> clinics = new ArrayList<FavoriteClinic>();
    
	public static List<FavoriteClinic> getClinics() {
		return clinics;
	}

	public static void setClinics(List<FavoriteClinic> clinics) {
		// A failed load stores an empty list, so getClinicCount then gives 0, exactly as when the
		// user has no saved clinics.
		FavoriteClinic.clinics = clinics;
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
