/*
 * Wraps one screen name string in a final public field for tracking calls.
 */
package com.calnelin.roomclip.common.tracking.firebase;

@Deprecated
public final class ScreenName {
    public final String name;

    public ScreenName(String name) {
        this.name = name;
    }
}
