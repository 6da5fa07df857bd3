/*
 * Maps animation names to int IDs in static fields of an abstract class, so callers read them as
 * R$anim.name without an instance; the values rise with the alphabetical order of the names.
 */
package com.calnelin.roomclip;

public abstract class R$anim {
    public static int rc_fab_hide = 0x7f010024;
    public static int rc_fab_show = 0x7f010025;
    public static int rc_fragment_close_enter = 0x7f010027;
    public static int rc_fragment_close_enter_slide_in_left = 0x7f010028;
    public static int rc_fragment_close_exit = 0x7f010029;
    public static int rc_fragment_close_exit_slide_out_right = 0x7f01002a;
    public static int rc_fragment_open_enter = 0x7f01002b;
    public static int rc_fragment_open_enter_slide_in_right = 0x7f01002c;
    public static int rc_fragment_open_exit = 0x7f01002d;
    public static int rc_fragment_open_exit_slide_out_left = 0x7f01002e;
    public static int rotate = 0x7f01002f;
}
