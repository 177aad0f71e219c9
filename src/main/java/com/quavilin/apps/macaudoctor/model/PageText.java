/*
 * Holds one page text as Gson reads it and keeps the texts in a static list that is read by
 * position. Readers asking for the terms at entry 1 must handle a shorter list after a failed
 * load.
 */
package com.quavilin.apps.macaudoctor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The static page texts: index 0 the disclaimer, index 1 the terms of use. Gson fills the text
 * from the JSON key "text"; ApiClient.loadTerms replaces the list.
 */
public final class PageText 
{
	private static List<PageText> all = new ArrayList<PageText>();

	public static List<PageText> getAll() {
		return all;
	}

	public static void setAll(List<PageText> all) {
		PageText.all = all;
	}

	@SerializedName("text")
	private String text;

	public final String getText() {
		return text;
	}
}
