/*
 * Bottom navigation destinations in declaration order; getEntries returns them as an EnumEntries
 * list built once.
 */
package com.calnelin.roomclip.app.system.external;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RcBottomNavigationId {
    HOME,
    ITEM,
    NEWS,
    MY_PAGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
