/*
 * Four constants naming network connection kinds, plus a cached entries list built from values().
 */
package com.calnelin.roomclip.infrastructure.android;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkState {
    NONE,
    MOBILE,
    WIFI,
    OTHERS,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
