/*
 * Maps color names to int IDs. Every value starts with 0x7f06 and rises with the name's
 * alphabetical position, so the numbers sort in the same order as the names.
 */
package com.calnelin.roomclip;

public abstract class R$color {
    public static int accent_yellow = 0x7f06001b;
    /**
     * The base_00 to base_06 fields take seven consecutive values, 0x7f06002a through 0x7f060030,
     * so each step in the suffix adds one to the ID.
     */
    public static int base_00_white = 0x7f06002a;
    public static int base_01 = 0x7f06002b;
    public static int base_02 = 0x7f06002c;
    public static int base_03 = 0x7f06002d;
    public static int base_04 = 0x7f06002e;
    public static int base_05 = 0x7f06002f;
    public static int base_06_black = 0x7f060030;
    public static int dim = 0x7f060075;
    public static int edit_mode_back = 0x7f06007a;
    public static int item_add_location_pointing_view_ruler = 0x7f06009c;
    public static int main_a = 0x7f0601db;
    public static int natural_5_alpha = 0x7f060275;
    public static int news_filtering_radio_button_color = 0x7f060277;
    public static int news_important = 0x7f060278;
    public static int pure_black = 0x7f0602a7;
    public static int question_location_marker_color = 0x7f0602a8;
    public static int rc_image_background = 0x7f0602af;
    public static int rc_toggle_button_border_color = 0x7f0602b6;
    public static int text_black_primary = 0x7f060303;
    public static int text_black_tertiary = 0x7f060305;
    public static int text_red_primary = 0x7f060306;
    public static int text_red_tertiary = 0x7f060308;
    public static int text_white_primary = 0x7f060309;
}
