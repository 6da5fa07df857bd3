package com.calnelin.roomclip.app.notification.internal;

import Eb.a_2;
import Eb.b_2;

/**
 * Distinct notification identifiers; only the constant names and their declaration order are
 * defined here.
 */
public enum NotificationId {
    DEFAULT,
    FOLDER_SAVE,
    MAG_PUBLISHED,
    RECOMMENDED_BY_RC,
    AWS_PINPOINT,
    SIMPLE;

    private static final a_2 $ENTRIES = b_2.a(values());
}
