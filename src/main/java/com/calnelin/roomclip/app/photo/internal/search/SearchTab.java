package com.calnelin.roomclip.app.photo.internal.search;

import Eb.a_2;
import Eb.b_2;

enum SearchTab {
    PHOTO,
    ITEM;

    public static a_2 getEntries() {
        return entries;
    }

    /**
     * Built once from values(), so it keeps declaration order.
     */
    private static final a_2 entries = b_2.a(values());
}
