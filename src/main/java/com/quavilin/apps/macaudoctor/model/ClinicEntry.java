/*
 * Holds one doctor search row as Gson builds it from the doctors answer, together with the static
 * list of all rows loaded so far. ApiClient swaps in a new list on a new search, so code that
 * still holds the old reference keeps the old rows. Rows are read by position in that list.
 */
package com.quavilin.apps.macaudoctor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the doctor search results: the doctor with the name, address and position of his
 * clinic. The first page replaces the static list and later pages are appended to it.
 */
public final class ClinicEntry 
{
	private static List<ClinicEntry> entries = new ArrayList<ClinicEntry>();

	public static List<ClinicEntry> getEntries() {
		return entries;
	}

	public static void setEntries(List<ClinicEntry> entries) {
		ClinicEntry.entries = entries;
	}

	@SerializedName("id")
	private int id;
	@SerializedName("Name")
	private String name;
	/**
	 * The Clinic key holds the clinic's name as a plain string.
	 */
	@SerializedName("Clinic")
	private String clinicName;
	@SerializedName("picurl")
	private String avatar;
	/** The clinic's address, shown under the name on the map. */
	@SerializedName("Address")
	private String snippet;
	/**
	 * A missing lat or lng key leaves 0.0.
	 */
	@SerializedName("lat")
	private double latitude;
	@SerializedName("lng")
	private double longitude;

	public final int getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final String getClinicName() {
		return clinicName;
	}

	public final String getAvatar() {
		return avatar;
	}

	public final String getSnippet() {
		return snippet;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}
}
