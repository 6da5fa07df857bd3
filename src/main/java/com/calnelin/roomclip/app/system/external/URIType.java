package com.calnelin.roomclip.app.system.external;

import Eb.a_2;
import Eb.b_2;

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

    /**
     * Cached entries list built once from values(); no accessor exposes it here.
     */
    private static final a_2 $ENTRIES = b_2.a(values());
}
