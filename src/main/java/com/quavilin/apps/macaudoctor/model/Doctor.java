/*
 * Holds one doctor record whose private fields Gson fills from the JSON keys Name, Clinic,
 * picurl_s and id. It also keeps one static list of doctors that callers read and replace through
 * the static accessors.
 */
package com.quavilin.apps.macaudoctor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class Doctor 
{
	private static List<Doctor> doctors = new ArrayList<Doctor>();
    
	public static List<Doctor> getDoctors() {
		return doctors;
	}

	public static void setDoctors(List<Doctor> doctors) {
		Doctor.doctors = doctors;
	}

	public static int getDoctorCount() 
    {
        // Throws NullPointerException if setDoctors was last given null.
        return doctors.size();
    }
    
	@SerializedName("Name")
    private String name;
	@SerializedName("Clinic")
    private String clinic;
    @SerializedName("picurl_s")
    private String picUrlSmall;
    @SerializedName("id")
	private int doctorId;

	public final int getDoctorId() {
		return doctorId;
	}
	
	public final String getPicUrlSmall() {
		return picUrlSmall;
	}
	
	public final String getName() {
		return name;
	}
	
	public final String getClinic() {
		return clinic;
	}
}
