/*
 * Holds two int IDs for named dimensions, one apart: 0x7f070095 and 0x7f070096.
 */
package com.calnelin.roomclip;

public abstract class R$dimen {
    public static int elapsed_time_padding_top_0 = 0x7f070095;
    public static int elapsed_time_padding_top_8 = 0x7f070096;
}
