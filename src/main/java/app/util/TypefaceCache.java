/*
 * Lazily creates and keeps one bold, one condensed bold and one regular sans-serif Typeface in a
 * shared instance, so repeated lookups reuse the same objects. If Typeface.create throws,
 * Typeface.DEFAULT is cached in its place. Only getInstance is synchronized; the getters are not.
 */
package app.util;

import android.graphics.Typeface;

public final class TypefaceCache {

	public static TypefaceCache instance;
	public Typeface condensedBoldTypeface;

	public Typeface regularTypeface;

	public Typeface boldTypeface;

	public static synchronized TypefaceCache getInstance() {
		if (instance == null) {
			instance = new TypefaceCache();
		}
		return instance;
	}

	public final Typeface getBold() {
		if (boldTypeface == null) {
			try {
				boldTypeface = Typeface.create("sans-serif", Typeface.BOLD);
			} catch (Exception e) {
				boldTypeface = Typeface.DEFAULT;
			}
		}
		return boldTypeface;
	}

	public final Typeface getCondensedBold() {
		if (condensedBoldTypeface == null) {
			try {
				condensedBoldTypeface = Typeface.create("sans-serif-condensed", Typeface.BOLD);
			} catch (Exception e) {
				condensedBoldTypeface = Typeface.DEFAULT;
			}
		}
		return condensedBoldTypeface;
	}

	public final Typeface getRegular() {
		if (regularTypeface == null) {
			try {
				regularTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
			} catch (Exception e) {
				regularTypeface = Typeface.DEFAULT;
			}
		}
		return regularTypeface;
	}

}
