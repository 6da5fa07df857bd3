/*
 * Holds one named int value for a plural-format text entry.
 */
package com.calnelin.roomclip;

public abstract class R$plurals {
    public static int EVENT_PHOTO_LIST_PHOTO_COUNT_FORMAT_TEXT = 2131755008;
}
