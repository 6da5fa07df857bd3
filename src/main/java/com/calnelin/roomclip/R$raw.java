/*
 * Maps two raw entry names to their own distinct int values.
 */
package com.calnelin.roomclip;

public abstract class R$raw {
    public static int countries = 2131820544;
    public static int ngword = 2131820547;
}
