/*
 * Stores each picked filter as a static string and turns the stored values into URL query strings
 * for ApiClient's doctor and clinic requests. Setters may be called in any order, because each
 * query reads the current values only when it is built. query walks name, value pairs, skips unset
 * values, and URL-encodes the rest in UTF-8, joined by '&'.
 */
package com.quavilin.apps.macaudoctor.model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The filters picked in the doctor search (keyword, specialist category and sub-category, region
 * and sub-region, gender, language) and in the clinic list (clinic type, region, area), as ids.
 * "-1" means all; such values and blank ones are left out of the queries.
 */
public final class FilterPrefs 
{
	/**
	 * keyword starts blank and every other filter at -1, so with nothing picked both queries are
	 * empty strings.
	 */
	private static String keyword = "", category = "-1", subCategory = "-1", region = "-1", subRegion = "-1", gender = "-1",
			language = "-1", specialty = "-1", clinicRegion = "-1", area = "-1";

	public static void setKeyword(String keyword) {
		FilterPrefs.keyword = keyword;
	}

	public static void setCategory(String category) {
		FilterPrefs.category = category;
	}

	public static void setSubCategory(String subCategory) {
		FilterPrefs.subCategory = subCategory;
	}

	public static void setRegion(String region) {
		FilterPrefs.region = region;
	}

	public static void setSubRegion(String subRegion) {
		FilterPrefs.subRegion = subRegion;
	}

	public static void setGender(String gender) {
		FilterPrefs.gender = gender;
	}

	public static void setLanguage(String language) {
		FilterPrefs.language = language;
	}

	/** The clinic type of the clinic list. */
	public static void setSpecialty(String specialty) {
		FilterPrefs.specialty = specialty;
	}

	public static void setClinicRegionId(String clinicRegion) {
		FilterPrefs.clinicRegion = clinicRegion;
	}

	public static void setArea(String area) {
		FilterPrefs.area = area;
	}

	/**
	 * The doctor search query, for example "keyword=chan&category=0&gender=1".
	 */
	public static String getSearchQuery() {
		// Parameters always come out in this fixed order, whatever order the setters ran in.
		return query("keyword", keyword, "category", category, "subcategory", subCategory, "region", region,
				"subregion", subRegion, "gender", gender, "language", language);
	}

	/**
	 * The clinic list query, for example "type=2&region=0&area=20".
	 */
	public static String buildQuery() {
		return query("type", specialty, "region", clinicRegion, "area", area);
	}

	private static String query(String... pairs) {
		StringBuilder query = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2) {
			// trim runs before the check, so " -1 " and all-space values count as unset. A null
			// value throws NullPointerException here.
			String value = pairs[i + 1].trim();
			if (value.equals("") || value.equals("-1")) {
				continue;
			}
			try {
				// Example: keyword "chan wai", category "0" and gender "-1" give
				// "keyword=chan+wai&category=0". The '&' is added only once the builder already
				// holds something.
				query.append(query.length() == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(value, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// Java platforms must support UTF-8, so this path only turns the checked exception
				// into an unchecked one.
				throw new IllegalStateException(e);
			}
		}
		return query.toString();
	}
}
