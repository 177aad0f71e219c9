/*
 * Keeps the language filter's name and id lists in static fields, so every caller sees the pair
 * that was set last. Both lists stay empty until FilterOptions.populateLanguages supplies them.
 */
package com.quavilin.apps.macaudoctor.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LanguageFilter 
{
	public static List<String> getLanguageNames() {
		return languageNames;
	}

	public static void setLanguageNames(List<String> languageNames) {
		LanguageFilter.languageNames = languageNames;
	}

	public static List<String> getLanguageIds() {
		return languageIds;
	}

	public static void setLanguageIds(List<String> languageIds) {
		LanguageFilter.languageIds = languageIds;
	}

	/**
	 * The name at each index labels the id at the same index of languageIds.
	 */
	private static List<String> languageNames = new ArrayList<String>();
    private static List<String> languageIds = new ArrayList<String>();
	private static ArrayList<HashMap<String, String>> history = new ArrayList<HashMap<String, String>>();

}
