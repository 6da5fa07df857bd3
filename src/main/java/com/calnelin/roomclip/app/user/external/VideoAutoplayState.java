/*
 * Video autoplay choices, each pairing a numeric id, a string resource for its label, and an event
 * text.
 */
package com.calnelin.roomclip.app.user.external;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.calnelin.roomclip.R;

public enum VideoAutoplayState {
    /**
     * Ids run from 0 to 2 in declaration order, so each one equals its ordinal.
     */
    ALWAYS(0, R.string.VIDEO_AUTOPLAY_SETTING_ALWAYS, "always"),
    WIFI_ONLY(1, R.string.VIDEO_AUTOPLAY_SETTING_WIFI, "wifiOnly"),
    NEVER(2, R.string.VIDEO_AUTOPLAY_SETTING_NEVER, "never");

    /**
     * Built once from values(), so getEntries returns the same list instance on every call.
     */
    private static final EnumEntries<VideoAutoplayState> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String fbEventText;
    private final int id;
    private final int stringResId;

    VideoAutoplayState(int id, int stringResId, String fbEventText) {
        this.id = id;
        this.stringResId = stringResId;
        this.fbEventText = fbEventText;
    }

    public static EnumEntries<VideoAutoplayState> getEntries() {
        return $ENTRIES;
    }

    public final String getFbEventText() {
        return this.fbEventText;
    }

    public final int getId() {
        return this.id;
    }

    public final int getStringResId() {
        return this.stringResId;
    }
}
