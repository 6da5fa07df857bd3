/*
 * Maps each menu name to its own distinct int value. The fields are static but not final, so any
 * code can reassign them and none can serve as a switch case label.
 */
package com.calnelin.roomclip;

public abstract class R$menu {
    public static int folder_list = 2131623936;
    public static int my_page = 2131623937;
    public static int my_page_others = 2131623938;
    public static int my_page_provisionaluser = 2131623939;
    public static int photo_detail_pager_insert_ad = 2131623940;
    public static int photo_detail_pager_myimage = 2131623941;
    public static int photo_detail_pager_othersimage = 2131623942;
    public static int photo_detail_pager_provisionaluser = 2131623943;
    public static int share_icon = 2131623944;
    public static int video_settings = 2131623945;
}
