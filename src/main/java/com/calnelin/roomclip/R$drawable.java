/*
 * Maps drawable names to int IDs in one abstract class of static fields that callers read
 * directly. Each value starts with 0x7f08, and the values rise with the alphabetical order of the
 * names, with gaps where a number has no field here. The fields are not final, so they are not
 * constant expressions: they cannot serve as switch case labels, and an assignment to one changes
 * what every later reader sees.
 */
package com.calnelin.roomclip;

public abstract class R$drawable {
    /**
     * The three flash states auto, off and on sit at consecutive values 0x7f08007a to 0x7f08007c,
     * in name order.
     */
    public static int camera_flash_auto_vector = 0x7f08007a;
    public static int camera_flash_off_vector = 0x7f08007b;
    public static int camera_flash_on_vector = 0x7f08007c;
    public static int common_circle_1 = 0x7f08009c;
    public static int common_simple_clear_5 = 0x7f0800b4;
    public static int common_simple_hoverable_1_3 = 0x7f0800b5;
    public static int common_simple_hoverable_4_5 = 0x7f0800b7;
    public static int common_x_hoverable_3_1 = 0x7f0800bc;
    public static int common_x_white = 0x7f0800bd;
    public static int edittagview_reference_add_vector = 0x7f0800c5;
    /**
     * event_badge_end and event_badge_judging are one apart, at 0x7f0800c6 and 0x7f0800c7. After
     * the award entry at 0x7f0800c8, the next event field jumps to 0x7f0800cc.
     */
    public static int event_badge_end = 0x7f0800c6;
    public static int event_badge_judging = 0x7f0800c7;
    public static int event_detail_fab_r12_award = 0x7f0800c8;
    public static int event_icon_camera_vector = 0x7f0800cc;
    public static int event_icon_trophy_vector = 0x7f0800cd;
    public static int google_ic_share_white_24dp = 0x7f080122;
    public static int home_timeline_follow_user_button_vector = 0x7f080129;
    public static int ic_maintenance_home = 0x7f080138;
    public static int ic_navigation_arrow_back_1 = 0x7f08013e;
    public static int icon_arrow_left = 0x7f080143;
    public static int icon_done_all = 0x7f080156;
    public static int icon_error = 0x7f08015a;
    public static int icon_item_no_image = 0x7f080162;
    /**
     * The plain and rounded hover masks differ by one, at 0x7f080182 and 0x7f080183.
     */
    public static int image_hover_mask = 0x7f080182;
    public static int image_hover_mask_rounded = 0x7f080183;
    public static int item_add_card_base_floating = 0x7f08018a;
    public static int item_add_location_guidance = 0x7f08018d;
    public static int item_add_location_how_to_use_area = 0x7f08018e;
    public static int item_add_location_how_to_use_badge = 0x7f08018f;
    public static int item_base06_40x40 = 0x7f080192;
    public static int item_detail_arrow_down_vector = 0x7f080193;
    public static int item_detail_arrow_up_vector = 0x7f080194;
    public static int item_detail_buy_button_cart = 0x7f080195;
    public static int item_detail_buy_button_external_site_vector = 0x7f080196;
    public static int item_detail_buy_button_out_of_stock_vector = 0x7f080197;
    public static int item_detail_icon_arrow_left_vector = 0x7f080198;
    public static int item_detail_icon_arrow_right_vector = 0x7f080199;
    public static int item_detail_star_half_vector = 0x7f08019b;
    /**
     * The want button's off and on states are adjacent, 0x7f08019e then 0x7f08019f, because "off"
     * sorts before "on".
     */
    public static int item_detail_want_button_off = 0x7f08019e;
    public static int item_detail_want_button_on_vector = 0x7f08019f;
    public static int item_guidance_body = 0x7f0801a2;
    public static int item_guidance_lower = 0x7f0801a3;
    /**
     * As with the want button, the marker toggle's off state (0x7f0801a9) comes one before its on
     * state (0x7f0801aa).
     */
    public static int item_location_marker_toggle_off_vector = 0x7f0801a9;
    public static int item_location_marker_toggle_on_vector = 0x7f0801aa;
    public static int item_tag_rounded_corners_background = 0x7f0801ad;
    public static int item_tag_rounded_corners_base03 = 0x7f0801ae;
    public static int itemtag_btn_delete = 0x7f0801b0;
    public static int list_divider_base02 = 0x7f0801b3;
    public static int material_visibility_filled_vector = 0x7f0801c7;
    public static int material_visibility_off_filled_vector = 0x7f0801c8;
    public static int my_room_header_bg = 0x7f0801d4;
    public static int n_item_tag_hover = 0x7f0801d9;
    public static int notification_icon_small = 0x7f0801ef;
    public static int photo_action_button_folder_vector = 0x7f0801fe;
    public static int photo_detail_like_button_on = 0x7f080201;
    /**
     * Here active comes before inactive, at 0x7f080202 then 0x7f080203, which matches the
     * alphabetical order rather than an on/off order.
     */
    public static int photo_page_indicator_dot_active = 0x7f080202;
    public static int photo_page_indicator_dot_inactive = 0x7f080203;
    public static int photo_trimming_rotation_vector = 0x7f080205;
    public static int question_location_marker_icon_vector = 0x7f08020f;
    public static int rc_cycleimageloadingview_background = 0x7f08021b;
    public static int rc_extended_fab_background = 0x7f08021f;
    public static int rc_google_icon = 0x7f080220;
    public static int rc_item_tag_no_image_bg = 0x7f080223;
    public static int rc_maintenance = 0x7f080225;
    public static int rc_no_image = 0x7f080227;
    public static int rc_no_image_transparent = 0x7f080228;
    /**
     * The follow toggle pair keeps the same off-then-on pattern, at 0x7f080230 and 0x7f080231.
     */
    public static int rc_toggle_follow_off_vector = 0x7f080230;
    public static int rc_toggle_follow_on_vector = 0x7f080231;
    public static int rc_top_logo = 0x7f080232;
    public static int rc_user_noimage = 0x7f080233;
    public static int review_post_icon_vector = 0x7f080234;
    public static int search_like_img_off = 0x7f08028a;
    public static int search_like_img_on = 0x7f08028b;
    /**
     * The signup_guidance fields run from 0x7f0802ae to 0x7f0802b7 but skip 0x7f0802af. So camera
     * and end are two apart, while each later pair is one apart.
     */
    public static int signup_guidance_camera = 0x7f0802ae;
    public static int signup_guidance_end = 0x7f0802b0;
    public static int signup_guidance_folder = 0x7f0802b1;
    public static int signup_guidance_follow = 0x7f0802b2;
    public static int signup_guidance_iine = 0x7f0802b3;
    public static int signup_guidance_item_question = 0x7f0802b4;
    public static int signup_guidance_profile = 0x7f0802b5;
    public static int signup_guidance_tag = 0x7f0802b6;
    public static int signup_guidance_want = 0x7f0802b7;
    public static int similar_item_balloon_arrow = 0x7f0802b9;
    public static int similar_item_ic_search_vector = 0x7f0802ba;
    /**
     * The system_ fields span 0x7f0802bb to 0x7f0802ce with two gaps: 0x7f0802c5 after filter and
     * 0x7f0802c7 after help_filled. Because of these gaps, the offset from
     * system_arrow_back_vector does not match a field's position in this list.
     */
    public static int system_arrow_back_vector = 0x7f0802bb;
    public static int system_arrow_drop_down_vector = 0x7f0802bc;
    public static int system_camera_filled_vector = 0x7f0802bd;
    public static int system_chat_bubble_vector = 0x7f0802be;
    public static int system_check_vector = 0x7f0802bf;
    public static int system_close_vector = 0x7f0802c0;
    public static int system_delete_vector = 0x7f0802c1;
    public static int system_edit_vector = 0x7f0802c2;
    public static int system_favorite_vector = 0x7f0802c3;
    public static int system_filter_vector = 0x7f0802c4;
    public static int system_help_filled_vector = 0x7f0802c6;
    public static int system_mail_filled_vector = 0x7f0802c8;
    public static int system_more_vert_vector = 0x7f0802c9;
    public static int system_multiple_filled_vector = 0x7f0802ca;
    public static int system_open_in_new_vector = 0x7f0802cb;
    /**
     * The filled and outline shopping bag entries are adjacent, at 0x7f0802cc and 0x7f0802cd.
     */
    public static int system_shopping_bag_filled = 0x7f0802cc;
    public static int system_shopping_bag_vector = 0x7f0802cd;
    public static int system_star_filled_vector = 0x7f0802ce;
    public static int tag_list_empty = 0x7f0802d0;
    public static int top_photo = 0x7f0802da;
    public static int user_search_by_user_id_vector = 0x7f0802db;
    public static int user_search_filter_user_vector = 0x7f0802dc;
    public static int user_search_roomclip_friends_vector = 0x7f0802dd;
    public static int verified_badge_shop_icon_normal = 0x7f0802de;
}
