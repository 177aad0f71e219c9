/*
 * Splits on every comma and trims each item, so "a, b ,,c" gives [a, b, c].
 */
package com.quavilin.apps.macaudoctor.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the server's comma lists, such as photo names or phone numbers. Blank items are dropped,
 * so null, "" and "," all give an empty list.
 */
public final class ListParser {

	public static List<String> parse(String text) {
		List<String> items = new ArrayList<String>();
		if (text == null) {
			return items;
		}
		// split already drops trailing empty strings, and "," splits into nothing at all. The
		// blank check removes the empty items at the start and in the middle.
		for (String item : text.split(",")) {
			if (!item.trim().equals("")) {
				items.add(item.trim());
			}
		}
		return items;
	}
}
