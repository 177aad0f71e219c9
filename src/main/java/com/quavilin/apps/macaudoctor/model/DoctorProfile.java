/*
 * Maps one doctor details answer onto fields through Gson's SerializedName keys, and keeps the
 * result in a static list that each ApiClient load replaces. After a failed load the list is
 * empty, so readers must check its size before get(0). Opening hours are one raw string per
 * weekday, and the type is an int slot into getTypeNames.
 */
package com.quavilin.apps.macaudoctor.model;

import android.content.res.Resources;

import com.quavilin.apps.macaudoctor.R;
import com.quavilin.apps.macaudoctor.utils.AppUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor opened in the details screen, always the first entry of the static list, which
 * ApiClient.loadDoctorDetails replaces. Comma lists (profile, indications, phones, photos) are
 * split with ListParser.
 */
public final class DoctorProfile 
{
	private static List<DoctorProfile> selected = new ArrayList<DoctorProfile>();

	public static List<DoctorProfile> getSelected() {
		return selected;
	}

	public static void setSelected(List<DoctorProfile> selected) {
		DoctorProfile.selected = selected;
	}

	/**
	 * The type labels by slot: 1 western medicine, 2 Chinese medicine, 3 dentistry (slot 0 is
	 * unused). Needs AppUtils.context.
	 */
	public static String[] getTypeNames() {
		// Read fresh on each call, so the labels follow the current resources. Throws
		// NullPointerException if AppUtils.context is not set.
		Resources res = AppUtils.context.getResources();
		// The array index is the type code: a doctor with Type 2 gets getTypeNames()[2]. A code
		// above 3 would throw ArrayIndexOutOfBoundsException.
		return new String[] {res.getString(R.string.AllCategories), res.getString(R.string.WMedicine),
				res.getString(R.string.CMedicine), res.getString(R.string.Dentist)};
	}

	@SerializedName("id")
	private int id;
	@SerializedName("Name")
	private String name;
	@SerializedName("Gender")
	private String gender;
	/**
	 * Parsed as an int; a missing key gives 0.
	 */
	@SerializedName("Type")
	private int typeCode;
	@SerializedName("Profile")
	private String profile;
	@SerializedName("Services")
	private String indications;
	@SerializedName("Tel")
	private String phone;
	@SerializedName("Address")
	private String address;
	@SerializedName("Clinic")
	private String clinicName;
	/**
	 * The picurl key, the same key the list classes use for their pictures.
	 */
	@SerializedName("picurl")
	private String avatar;
	@SerializedName("photos")
	private String photos;
	@SerializedName("Vouchers")
	private String vouchers;
	/**
	 * Read by MapNavigator.openStreetView to build the street view target; missing keys leave 0.0.
	 */
	@SerializedName("lat")
	private double latitude;
	@SerializedName("lng")
	private double longitude;
	/**
	 * Each day's hours are kept as the server writes them, and are null when the key is missing.
	 */
	@SerializedName("Mon")
	private String mondayHours;
	@SerializedName("Tue")
	private String tuesdayHours;
	@SerializedName("Wed")
	private String wednesdayHours;
	@SerializedName("Thu")
	private String thursdayHours;
	@SerializedName("Fri")
	private String fridayHours;
	@SerializedName("Sat")
	private String saturdayHours;
	@SerializedName("Sun")
	private String sundayHours;

	public final int getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final String getGender() {
		return gender;
	}

	public final int getTypeCode() {
		return typeCode;
	}

	public final String getProfile() {
		return profile;
	}

	public final String getIndications() {
		return indications;
	}

	public final String getPhone() {
		return phone;
	}

	public final String getAddress() {
		return address;
	}

	public final String getClinicName() {
		return clinicName;
	}

	public final String getAvatar() {
		return avatar;
	}

	public final String getPhotos() {
		return photos;
	}

	public final String getVouchers() {
		return vouchers;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}

	public final String getMondayHours() {
		return mondayHours;
	}

	public final String getTuesdayHours() {
		return tuesdayHours;
	}

	public final String getWednesdayHours() {
		return wednesdayHours;
	}

	public final String getThursdayHours() {
		return thursdayHours;
	}

	public final String getFridayHours() {
		return fridayHours;
	}

	public final String getSaturdayHours() {
		return saturdayHours;
	}

	public final String getSundayHours() {
		return sundayHours;
	}
}
