package com.calnelin.roomclip.app.system.external;

import Eb.a_2;
import Eb.b_2;

public enum RcBottomNavigationId {
    HOME,
    ITEM,
    NEWS,
    MY_PAGE;

    /**
     * Cached entries list built once from values(), avoiding a new array on each access.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
