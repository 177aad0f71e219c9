/*
 * Keeps two static lists, gender labels and their ids, which are stored by reference and read back
 * live. A dialog shows the labels and takes the id at the same position, so both lists must be set
 * together with equal lengths.
 */
package com.quavilin.apps.macaudoctor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Gender lists of the doctor filter, filled by FilterOptions. Names and ids pair by index.
 */
public final class GenderFilter 
{
	private static List<String> genderNames = new ArrayList<String>();
	private static List<String> genderIds = new ArrayList<String>();

	public static List<String> getGenderNames() {
		return genderNames;
	}

	public static void setGenderNames(List<String> genderNames) {
		GenderFilter.genderNames = genderNames;
	}

	public static List<String> getGenderIds() {
		return genderIds;
	}

	public static void setGenderIds(List<String> genderIds) {
		GenderFilter.genderIds = genderIds;
	}
}
