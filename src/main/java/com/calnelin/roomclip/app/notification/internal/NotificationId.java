/*
 * Enumerates six notification identifiers, with a private static Kotlin entries list built once
 * from values().
 */
package com.calnelin.roomclip.app.notification.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationId {
    DEFAULT,
    FOLDER_SAVE,
    MAG_PUBLISHED,
    RECOMMENDED_BY_RC,
    AWS_PINPOINT,
    SIMPLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
