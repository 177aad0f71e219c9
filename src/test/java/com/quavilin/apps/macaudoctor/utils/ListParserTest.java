/*
 * Checks that ListParser.parse splits on commas, trims each item, drops empty items, and turns
 * null or blank input into an empty list.
 */
package com.quavilin.apps.macaudoctor.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListParserTest {

    @Test
    public void blankAndCommaOnlyValuesAreEmptyListsAndItemsAreTrimmed() {
        for (String none : new String[] {null, "", "  ", ",", " , ,"}) {
            assertEquals(Collections.emptyList(), ListParser.parse(none));
        }
        // Inner spaces survive, so "2833 1201" stays one item.
        assertEquals(Arrays.asList("2833 1201", "2833 1202", "6688"), ListParser.parse(" 2833 1201,2833 1202,,6688 ,"));
    }
}
