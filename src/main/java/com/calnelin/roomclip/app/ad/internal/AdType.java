/*
 * Lists two ad kinds, each paired with the fixed snake_case string that getLogName returns.
 */
package com.calnelin.roomclip.app.ad.internal;

public enum AdType {
    HOUSE_AD("house_ad"),
    BANNER_AD("banner_ad");

    private final String logName;

    AdType(String logName) {
        this.logName = logName;
    }

    public final String getLogName() {
        return this.logName;
    }
}
