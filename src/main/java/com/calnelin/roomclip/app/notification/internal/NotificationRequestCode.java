/*
 * Enumerates eight notification request codes; a private static Kotlin entries list is built once
 * from values() when the enum class initializes.
 */
package com.calnelin.roomclip.app.notification.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationRequestCode {
    DEFAULT,
    FOLDER_SAVE,
    MAG_PUBLISHED,
    FAVORITE_TAG,
    PICK_UP_USER,
    FOLLOWING_POST,
    AWS_PINPOINT,
    SIMPLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
