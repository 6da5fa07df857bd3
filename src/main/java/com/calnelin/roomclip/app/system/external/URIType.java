/*
 * Kinds of URI, with OTHER as the catch-all; $ENTRIES holds them as an EnumEntries list built once
 * from values().
 */
package com.calnelin.roomclip.app.system.external;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum URIType {
    /** roomclip url */
    ROOMCLIP,
    /** roomclipitem url */
    ROOMCLIP_ITEM,
    /** app schema */
    ROOMCLIP_APP_SCHEMA,
    SUPPORT_SNS,
    /** その他 */
    OTHER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
