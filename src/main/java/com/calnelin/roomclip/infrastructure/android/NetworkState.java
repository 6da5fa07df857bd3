package com.calnelin.roomclip.infrastructure.android;

import Eb.EnumEntries;
import Eb.EnumEntriesKt;

public enum NetworkState {
    NONE,
    MOBILE,
    WIFI,
    OTHERS,
    ;

    /**
     * Lists every constant in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
