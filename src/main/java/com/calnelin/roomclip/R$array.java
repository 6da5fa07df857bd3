/*
 * Holds one int ID, for a named array, in a static field of an abstract class.
 */
package com.calnelin.roomclip;

public abstract class R$array {
    public static int REVIEW_REQUEST_DIALOG_BUTTON = 0x7f030000;
}
