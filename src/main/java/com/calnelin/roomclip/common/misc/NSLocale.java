/*
 * Holds app-wide locale constants: place-tag string resource ids, the supported locales, and a
 * two-letter language code.
 */
package com.calnelin.roomclip.common.misc;

import com.calnelin.roomclip.R;

import java.util.Locale;

public abstract class NSLocale {
    public static int[] PLACE_TAGS = {R.string.OVERVIEW, R.string.ON_DESK, R.string.LIVING, R.string.AROUND_BED, R.string.SHELF, R.string.KITCHEN, R.string.WALL_CEILING, R.string.ENTRANCE, R.string.BATH};

    public static Locale[] suppotedLocales = {Locale.JAPAN, Locale.ENGLISH};

    public static String lang() {
        // Only a default that equals ja_JP gives "ja". Plain "ja" without a country, or any other
        // locale, gives "en".
        return (Locale.getDefault().equals(Locale.JAPAN)) ? "ja" : "en";
    }
}
