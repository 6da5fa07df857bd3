/*
 * Lists four corner positions, top and bottom crossed with start and end, as enum constants.
 */
package com.calnelin.roomclip.app.photo.internal.similaritemsearch;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum CropHandleType {
    TopStart,
    TopEnd,
    BottomStart,
    BottomEnd;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
