/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.quavilin.apps.macaudoctor;

public final class EmptyPlaceholder {
}
