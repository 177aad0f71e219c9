/*
 * Maps one clinic details answer onto fields with Gson and keeps it in a static list that each
 * load replaces whole. An unknown id or a failed request leaves the list empty, so readers must
 * check its size before reading the first entry. The favourite state of this clinic is not kept
 * here but in DataStore.
 */
package com.quavilin.apps.macaudoctor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The clinic opened in the details screen, always the first entry of the static list, which
 * ApiClient.loadClinicDetails replaces. Indications, phones, onsite doctors and photos are comma
 * lists.
 */
public final class Favorite 
{
	private static List<Favorite> list = new ArrayList<Favorite>();

	public static List<Favorite> getList() {
		return list;
	}

	public static void setList(List<Favorite> list) {
		Favorite.list = list;
	}

	@SerializedName("id")
	private int id;
	@SerializedName("Name")
	private String name;
	@SerializedName("Services")
	private String indications;
	/**
	 * May hold several numbers separated by commas; ListParser.parse splits them and drops blanks.
	 */
	@SerializedName("Tel")
	private String tel;
	@SerializedName("Doctors")
	private String onsiteDoctors;
	@SerializedName("Address")
	private String address;
	@SerializedName("photos")
	private String photos;
	/**
	 * Missing lat or lng keys leave 0.0.
	 */
	@SerializedName("lat")
	private double latitude;
	@SerializedName("lng")
	private double longitude;
	/**
	 * One raw string for each weekday, null when the key is absent; nothing here parses the hours.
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

	public final String getIndications() {
		return indications;
	}

	public final String getTel() {
		return tel;
	}

	public final String getOnsiteDoctors() {
		return onsiteDoctors;
	}

	public final String getAddress() {
		return address;
	}

	public final String getPhotos() {
		return photos;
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
