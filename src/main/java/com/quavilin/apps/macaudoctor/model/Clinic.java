/*
 * Holds one clinic row as Gson builds it, plus the static list of loaded rows. Gson sets the
 * private fields by reflection, so no setters are needed and a missing key leaves id 0 and the
 * strings null. getAll returns the live list that ApiClient appends to, so a reader holding it
 * sees new pages without taking a new reference.
 */
package com.quavilin.apps.macaudoctor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the clinic list. Gson fills the fields from the JSON keys id, Name and picurl. The
 * first page replaces the static list and later pages are appended to it.
 */
public final class Clinic 
{
	private static List<Clinic> all = new ArrayList<Clinic>();

	public static List<Clinic> getAll() {
		return all;
	}

	public static void setAll(List<Clinic> all) {
		Clinic.all = all;
	}

	@SerializedName("id")
	private int id;
	@SerializedName("Name")
	private String name;
	@SerializedName("picurl")
	private String image;

	public final int getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final String getImage() {
		return image;
	}
}
