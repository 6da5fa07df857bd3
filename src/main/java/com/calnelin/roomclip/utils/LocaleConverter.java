/*
 * Returns FixupPlace.enToJa of a place tag when NSLocale.lang() is "ja", and otherwise the tag
 * unchanged.
 */
package com.calnelin.roomclip.utils;

import com.calnelin.roomclip.common.misc.NSLocale;

public class LocaleConverter {

    public static String convertEnPlaceTag(String str) {
        if (NSLocale.lang().equals("ja")) {
            return FixupPlace.enToJa(str);
        }
        return str;
    }
}
