/*
 * Enumerates nine regions a touch can fall in: four corners, four edges and the inside.
 */
package com.calnelin.roomclip.app.photo.internal.similaritemsearch;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum TouchRegion {
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight,
    Left,
    Right,
    Top,
    Bottom,
    Inside;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
