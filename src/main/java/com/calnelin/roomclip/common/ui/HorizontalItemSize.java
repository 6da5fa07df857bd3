/*
 * Width presets, each giving how many items fit across the screen; the value is a double, so
 * counts such as 3.5 or 2.25 are allowed.
 */
package com.calnelin.roomclip.common.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HorizontalItemSize {
    Large(1.1666666666666667),
    Medium(3.5),
    ItemMedium(2.25),
    ItemSmall(3.25);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final double numberOfItemsInScreen;

    HorizontalItemSize(double numberOfItemsInScreen) {
        this.numberOfItemsInScreen = numberOfItemsInScreen;
    }

    public final double getNumberOfItemsInScreen() {
        return numberOfItemsInScreen;
    }
}
