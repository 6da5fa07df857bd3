/*
 * Holds two Duration bounds, built from 5 and 10000 by Duration.Companion.from.
 */
package com.calnelin.roomclip.common.tracking;

public abstract class ImageTrackerKt {
    static final Duration MIN_MSECS = Duration.Companion.from(5);
    static final Duration MAX_MSECS = Duration.Companion.from(10000);
}
