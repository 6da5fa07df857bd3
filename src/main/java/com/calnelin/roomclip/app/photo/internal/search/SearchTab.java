/*
 * Lists the two search tabs, photos and items, and exposes them as Kotlin EnumEntries in
 * declaration order.
 */
package com.calnelin.roomclip.app.photo.internal.search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum SearchTab {
    PHOTO,
    ITEM;

    public static EnumEntries<SearchTab> getEntries() {
        return entries;
    }

    private static final EnumEntries<SearchTab> entries = EnumEntriesKt.enumEntries(values());
}
