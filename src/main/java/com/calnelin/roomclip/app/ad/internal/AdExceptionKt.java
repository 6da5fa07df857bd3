/*
 * Formats a throwable as its fully qualified class name, a colon and its message; a null message
 * shows as the text null.
 */
package com.calnelin.roomclip.app.ad.internal;

public abstract class AdExceptionKt {
    static final String message(Throwable e) {
        return e.getClass().getName() + ": " + e.getMessage();
    }
}
