/*
 * Holds view id resource ids as non-final static ints, read by name at run time. Values rise
 * strictly in declaration order from 2131361844 to 2131363163, with long consecutive runs broken
 * by gaps, so an id must be read from its own field and never computed from a neighbour. Several
 * names differ only in case, or match names in other classes of this package. Each of those is a
 * separate value.
 */
package app.resources2;

// View id resource ids.
public abstract class ViewIdRefs
{
	/**
	 * no_btn, yes_btn and cancel_btn are distinct from dlg_yes_btn, dlg_no_btn, dlg_cancel_btn and
	 * the other prefixed buttons below. A click handler must compare against the exact field it
	 * means.
	 */
	public static int no_btn = 2131361844;
	public static int yes_btn = 2131361871;
	/**
	 * Java names are case-sensitive: cancel_btn here is 2131361874, while Cancel_btn below is
	 * 2131362003.
	 */
	public static int cancel_btn = 2131361874;
	public static int dialog_view_image = 2131361882;
	public static int Destination_value = 2131361904;
	public static int activity_companion_create_event_tv = 2131361909;
	public static int activity_companion_create_event_et = 2131361910;
	public static int activity_companion_create_event_save_btn = 2131361926;
	public static int activity_companion_create_event_cancel_btn = 2131361927;
	/**
	 * The activity_create_event ids run consecutively from 2131361933 to 2131361938, then
	 * avatar_iv jumps to 2131361942.
	 */
	public static int activity_create_event_layout_ll = 2131361933;
	public static int activity_create_event_event_name_tv = 2131361934;
	public static int activity_create_event_event_name_et = 2131361935;
	public static int activity_create_event_duration_hour_tv = 2131361936;
	public static int activity_create_event_duration_hour_et = 2131361937;
	public static int activity_create_event_duration_minutes_et = 2131361938;
	public static int activity_create_event_avatar_iv = 2131361942;
	/**
	 * pickUPView, Pickup_value and pickUPContainer are consecutive, 2131361954 to 2131361956. A
	 * reference must match their mixed capitalisation exactly.
	 */
	public static int pickUPView = 2131361954;
	public static int Pickup_value = 2131361955;
	public static int pickUPContainer = 2131361956;
	public static int dropoffView = 2131361972;
	public static int accept_terms_yes_btn = 2131362000;
	public static int accept_terms_no_btn = 2131362001;
	/**
	 * OK_btn and Cancel_btn, 2131362002 and 2131362003, follow directly after the accept_terms
	 * pair at 2131362000 and 2131362001.
	 */
	public static int OK_btn = 2131362002;
	public static int Cancel_btn = 2131362003;
	public static int relativeLayout2 = 2131362004;
	public static int activity_left_riders_scrollview = 2131362005;
	public static int activity_left_riders_list = 2131362006;
	/**
	 * host_widget_cance_icon is 2131362020, while other host_widget ids, such as
	 * host_widget_privacy_icon at 2131362594, lie far away. The host_widget names do not form a
	 * run.
	 */
	public static int host_widget_cance_icon = 2131362020;
	public static int activity_countdownticker_tv = 2131362023;
	public static int activity_cancel_current_event_textview = 2131362035;
	/**
	 * The four invite ids from activity_invite_buddy_textview to
	 * activity_bauddy_invite_icon_imgbutn run from 2131362051 to 2131362054.
	 */
	public static int activity_invite_buddy_textview = 2131362051;
	public static int activity_invite_buddy_textview_1 = 2131362052;
	public static int activity_bauddy_invite_phone_numer_edt = 2131362053;
	public static int activity_bauddy_invite_icon_imgbutn = 2131362054;
	public static int activity_select_event_lead_tv = 2131362073;
	public static int dialog_currentlocation_message = 2131362081;
	/**
	 * The dialog_exapnd_search ids come in two stretches: 2131362086 to 2131362098 here, and
	 * 2131362156, 2131362157, 2131362249 and 2131362250 further down. The gender ids
	 * dialog_expand_search_gender_value_tv and dialog_expand_search_gender_dd carry a different
	 * prefix and sit at 2131362247 and 2131362248.
	 */
	public static int dialog_exapnd_search_narrow_seach = 2131362086;
	public static int dialog_exapnd_search_box_ll = 2131362089;
	public static int dialog_exapnd_search_distance_layout_ll = 2131362095;
	public static int dialog_exapnd_search_time_layout_ll = 2131362096;
	public static int dialog_exapnd_search_gender_layout_ll = 2131362097;
	public static int dialog_exapnd_search_requred_label_tv = 2131362098;
	public static int dialog_exapnd_search_distance_value_tv = 2131362156;
	public static int dialog_exapnd_search_distance_dd = 2131362157;
	public static int dialog_label_tv = 2131362203;
	public static int dialog_search_progress = 2131362219;
	/**
	 * The dialog_create_event ids run from 2131362225 to 2131362228, then user_info_tv skips to
	 * 2131362232.
	 */
	public static int dialog_create_event_yes_btn = 2131362225;
	public static int dialog_create_event_no_btn = 2131362226;
	public static int dialog_create_event_linlay = 2131362227;
	public static int dialog_create_event_et = 2131362228;
	public static int dialog_create_event_user_info_tv = 2131362232;
	public static int dialog_expand_search_gender_value_tv = 2131362247;
	public static int dialog_expand_search_gender_dd = 2131362248;
	public static int dialog_exapnd_search_scheduled_time_value_tv = 2131362249;
	public static int dialog_exapnd_search_time_dd = 2131362250;
	public static int dialog_go_back_yes_btn = 2131362251;
	public static int dialog_go_back_no_btn = 2131362252;
	public static int dialog_generic_message = 2131362253;
	public static int dialog_progress_message_tv_numbers = 2131362255;
	public static int dialog_progress_message = 2131362256;
	public static int dialog_roulette_select_from_friend_list_fl = 2131362257;
	public static int dialog_roulette_select_from_centilist = 2131362258;
	public static int dialog_roulette_select_from_centilist_confirm_message = 2131362266;
	/**
	 * StringRefs has a field with the same name but a different value: 2131100393 there against
	 * 2131362278 here.
	 */
	public static int dialog_roulette_select_from_friend_list_confirm_message = 2131362278;
	public static int dialog_roulette_ll = 2131362279;
	/**
	 * From dlg_events_left at 2131362314 to dialog_user_about_ll at 2131362370, the ids form one
	 * unbroken run of 57 values, each one above the line before. It is the longest run in the
	 * file.
	 */
	public static int dlg_events_left = 2131362314;
	public static int dlg_generic_top_ll = 2131362315;
	/**
	 * dlg_yes_btn, dlg_ok_btn, dlg_no_btn and dlg_cancel_btn are 2131362316 to 2131362319. They
	 * differ from yes_btn, OK_btn, no_btn and cancel_btn elsewhere in the file.
	 */
	public static int dlg_yes_btn = 2131362316;
	public static int dlg_ok_btn = 2131362317;
	public static int dlg_no_btn = 2131362318;
	public static int dlg_cancel_btn = 2131362319;
	public static int dlg_generic_enterphone_et = 2131362320;
	public static int dlg_enterphone_country_code_tv = 2131362321;
	public static int dlg_generic_title_tv = 2131362322;
	public static int dlg_generic_value_tv = 2131362323;
	public static int dlg_generic_ll = 2131362324;
	public static int dlg_generic_value_list_tv = 2131362325;
	public static int dlg_generic_title_tv_header = 2131362326;
	public static int dlg_generic_value_dd = 2131362327;
	public static int dialog_generic_value_ll = 2131362328;
	public static int dialog_generic_value_dialog_tv = 2131362329;
	public static int dialog_generic_wait_for_partner = 2131362330;
	public static int dialog_generic_label_tv = 2131362331;
	/**
	 * dialog_generic_et is 2131362332, not the same-named layout id in LayoutRefs, which is
	 * 2131558742.
	 */
	public static int dialog_generic_et = 2131362332;
	public static int dialog_current_location_search_close_btn = 2131362333;
	public static int dialog_current_location_search_value_tv = 2131362334;
	public static int dialog_current_location_search_label_tv = 2131362335;
	public static int dialog_current_location_search_current_location_rg = 2131362336;
	public static int dialog_current_location_search_yes_btn = 2131362337;
	public static int dialog_current_location_search_no_btn = 2131362338;
	public static int dialog_current_location_search_pickpoint_buddy_scrolview = 2131362339;
	public static int dialog_current_location_search_pickpoint_buddy_invite = 2131362340;
	public static int dialog_current_location_search_pickpoint_buddy = 2131362341;
	public static int dialog_current_location_search_pickup_point = 2131362342;
	/**
	 * The current-location dialog has yes and no buttons at 2131362337 and 2131362338, and
	 * separate ok and cancel buttons at 2131362343 and 2131362344.
	 */
	public static int dialog_current_location_search_ok_btn = 2131362343;
	public static int dialog_current_location_search_cancel_btn = 2131362344;
	public static int dialog_current_location_search_name_label_tv = 2131362345;
	public static int dialog_current_location_search_name_tv = 2131362346;
	public static int dialog_user_about_top_ll = 2131362347;
	public static int dialog_user_aboutme = 2131362348;
	public static int dialog_user_aboutme_label_tv = 2131362349;
	public static int dialog_user_about_change_tv = 2131362350;
	public static int dialog_user_about_aboutme_lv = 2131362351;
	public static int dialog_user_about_aboutme_rg = 2131362352;
	public static int dialog_user_about_name_tv = 2131362353;
	public static int dialog_user_about_save_btn = 2131362354;
	public static int dialog_user_about_features_tv = 2131362355;
	public static int dialog_user_about_features_rg = 2131362356;
	public static int dialog_user_about_ok_btn = 2131362357;
	public static int dialog_user_about_name_et = 2131362358;
	public static int dialog_user_about_cancel_btn = 2131362359;
	public static int dialog_user_about_google_login_btn = 2131362360;
	public static int dialog_user_about_aboutme_ll = 2131362361;
	public static int dialog_user_about_facebook_login_btn = 2131362362;
	public static int dialog_user_about_quote_1_et = 2131362363;
	public static int dialog_user_about_case_no_et = 2131362364;
	public static int dialog_user_about_parent_phone_et = 2131362365;
	public static int dialog_user_about_locked_ll = 2131362366;
	public static int dialog_user_about_photo_iv = 2131362367;
	public static int dialog_user_about_middle_ll = 2131362368;
	public static int dialog_user_about_features_ll = 2131362369;
	public static int dialog_user_about_ll = 2131362370;
	/**
	 * dialog_user_info_top_ll at 2131362379 is nine above dialog_user_about_ll's 2131362370, and
	 * dialog_user_info_close_btn then jumps to 2131362402.
	 */
	public static int dialog_user_info_top_ll = 2131362379;
	public static int dialog_user_info_name_tv = 2131362380;
	public static int dialog_user_info_close_btn = 2131362402;
	/**
	 * The dlg_prefferd_friend_list and dlg_change_event ids are scattered, for example 2131362448
	 * and 2131362466, so they share prefixes but not a run.
	 */
	public static int dlg_prefferd_friend_list_iv = 2131362448;
	public static int dlg_prefferd_friend_list_name_tv = 2131362466;
	public static int dlg_change_event_search_lv = 2131362482;
	public static int dlg_change_event_create_btn = 2131362506;
	public static int dlg_change_event_layout_ll = 2131362507;
	public static int host_widget_privacy_icon = 2131362594;
	public static int custom_dialog_container = 2131362606;
	public static int bottom_view_gradient = 2131362616;
	public static int bottom_btn_infotext_tv = 2131362633;
	public static int bottom_btn_ll = 2131362634;
	public static int host_widget_sos_number_text = 2131362656;
	public static int help_text_ll = 2131362660;
	public static int host_widget_help_text = 2131362674;
	public static int host_widget_send_sos_text = 2131362675;
	/**
	 * From here to message, the ids come mostly as single values with small gaps. Only short runs
	 * occur, such as 2131362737 to 2131362740 and 2131362795 to 2131362800.
	 */
	public static int top_main_view_tv = 2131362727;
	public static int bottom_info_tv = 2131362737;
	public static int bottom_info_second_tv = 2131362738;
	public static int main_info_top_ll = 2131362739;
	public static int icon_imgview = 2131362740;
	public static int top_sub_info_tv = 2131362746;
	public static int bottom_sub_info_tv = 2131362747;
	public static int top_sub_info2_tv = 2131362748;
	public static int bottom_sub_info2_tv = 2131362749;
	public static int countdown_ticker_bottom_spacetokeep_ll = 2131362756;
	public static int main_info_middle_ll = 2131362760;
	public static int item_list_details_bottom_buddy_ll = 2131362762;
	public static int waiting_for_buddy_ll = 2131362778;
	public static int countdown_ticker_center_text = 2131362779;
	public static int main_info_bottom_ll = 2131362785;
	public static int item_list_details_bottom_buddy_tv = 2131362786;
	public static int countdown_ticker_bottom_center_text = 2131362795;
	public static int progress_seekbar_id = 2131362796;
	public static int progressBar = 2131362797;
	public static int progress_center_text = 2131362798;
	public static int progress_bottom_text = 2131362799;
	/**
	 * message is a bare name at 2131362800, separate from dialog_progress_message and
	 * dialog_generic_message.
	 */
	public static int message = 2131362800;
	public static int event_details_view_switcher_vs = 2131362807;
	public static int item_list_details_type_iv = 2131362808;
	public static int location_tv = 2131362809;
	public static int item_list_user_image_details_btn = 2131362811;
	public static int expand_layout_ll = 2131362812;
	public static int event_details_scheduleddate_tv = 2131362813;
	public static int event_details_currentdate_tv = 2131362814;
	public static int event_details_location_tv = 2131362815;
	public static int event_details_title_tv = 2131362826;
	public static int item_list_details_scheduled_date_tv = 2131362857;
	public static int item_list_details_location_tv = 2131362858;
	public static int item_list_details_type_label_tv = 2131362955;
	public static int item_list_details_title_tv = 2131362956;
	/**
	 * The event_details and item_list_details ids interleave. event_details_type_iv at 2131362962
	 * sits between this id at 2131362959 and item_list_details_user_name_tv at 2131362963.
	 */
	public static int item_list_user_image_details_iv = 2131362959;
	public static int event_details_type_iv = 2131362962;
	public static int item_list_details_user_name_tv = 2131362963;
	/**
	 * The activity_upcoming_ride ids run from 2131363011 to 2131363014, then jump to 2131363020,
	 * 2131363021 and 2131363023.
	 */
	public static int activity_upcoming_ride_title_tv = 2131363011;
	public static int activity_upcoming_ride_layoutmain = 2131363012;
	public static int activity_upcoming_ride_ride_type_tv = 2131363013;
	public static int activity_upcoming_ride_scheduled_rl = 2131363014;
	public static int activity_upcoming_ride_userimage_details_btn = 2131363020;
	public static int activity_upcoming_ride_close_rl = 2131363021;
	public static int activity_upcoming_ride_my_rides_tv = 2131363023;
	public static int activity_missed_call_title_tv = 2131363030;
	/**
	 * From here at 2131363048 to alert_view_pickup_tv at 2131363099, the ids form one unbroken run
	 * of 52 that mixes several prefixes.
	 */
	public static int scheduled_ride_invitation_icon_imgbutn = 2131363048;
	public static int scheduled_buddy_invite_phone_numer_edt = 2131363049;
	public static int scheduled_buddy_layout_ll = 2131363050;
	public static int scheduled_ride_invitation_textview = 2131363051;
	public static int scheduled_ride_invitation_textview_1 = 2131363052;
	public static int activity_choose_create_textview_1 = 2131363053;
	public static int activity_choose_create_textview = 2131363054;
	public static int activity_choose_create_textview_2 = 2131363055;
	public static int my_events_structure = 2131363056;
	public static int event_list_item_textview = 2131363057;
	public static int event_list_holographic_list_view = 2131363058;
	public static int event_list_top_textview = 2131363059;
	public static int dialog_repetition_message_tv = 2131363060;
	public static int generic_menu_expand_ll = 2131363061;
	public static int generic_menu_checkmenu_imgbutn = 2131363062;
	public static int generic_menu_listview_lv = 2131363063;
	public static int generic_menu_listview_main_ll = 2131363064;
	public static int generic_menu_item_textview_label = 2131363065;
	public static int generic_menu_item_textview_value = 2131363066;
	public static int generic_menu_expand_title_ll = 2131363067;
	public static int generic_menu_expand_hint_ll = 2131363068;
	public static int generic_menu_expand_item_ll = 2131363069;
	public static int generic_menu_divider_bl_beforetitle = 2131363070;
	public static int generic_menu_divider_bl = 2131363071;
	/**
	 * fullscreen_layout_main at 2131363072 sits between generic_menu_divider_bl and
	 * generic_menu_name_tv, so an id's position gives no hint of its prefix.
	 */
	public static int fullscreen_layout_main = 2131363072;
	public static int generic_menu_name_tv = 2131363073;
	public static int fullscreen_footer = 2131363074;
	public static int fullscreen_footer_btn = 2131363075;
	public static int generic_menu_name_et = 2131363076;
	public static int help_close_rl = 2131363077;
	public static int help_typescrollview_sv = 2131363078;
	public static int help_type_rg = 2131363079;
	public static int fullscreen_header = 2131363080;
	public static int generic_menu_ll = 2131363081;
	public static int fullscreen_header_tv = 2131363082;
	/**
	 * The alert_view ids, 2131363083 to 2131363099, follow no name order, with the pickup and
	 * dropoff labels, numbers and icons mixed together.
	 */
	public static int alert_view_prompt_et = 2131363083;
	public static int alert_view_prompt_number = 2131363084;
	public static int alert_view_prompt_dd = 2131363085;
	public static int alert_view_ll = 2131363086;
	public static int alert_view_trash_sign_tv = 2131363087;
	public static int alert_view_prompt_tv = 2131363088;
	public static int alert_view_pickup_iv = 2131363089;
	public static int alert_view_dropoff_iv = 2131363090;
	public static int alert_view_trash_sign_iv = 2131363091;
	public static int alert_view_prompt_iv = 2131363092;
	public static int alert_view_message_tv = 2131363093;
	public static int alert_view_dropoff_number = 2131363094;
	public static int alert_view_messsgae_ll = 2131363095;
	public static int alert_view_dropoff_tv = 2131363096;
	public static int alert_view_title_tv = 2131363097;
	public static int alert_view_pickup_number = 2131363098;
	public static int alert_view_pickup_tv = 2131363099;
	/**
	 * The peer_alarm ids start at 2131363101, after the skipped 2131363100.
	 */
	public static int peer_alarm_list_textview = 2131363101;
	public static int peer_alarm_close_rl = 2131363102;
	public static int peer_alarm_list_listview = 2131363103;
	public static int peer_alarm_layoutmain = 2131363104;
	public static int peer_alarm_list_imgview_bg = 2131363105;
	/**
	 * The modifytime and fullnotification ids interleave. modifytime_main_ll and
	 * modifytime_text_tv are 2131363122 and 2131363123, the fullnotification ids are 2131363129 to
	 * 2131363131, then modifytime_rg and modifytime_save_btn are 2131363133 and 2131363134.
	 */
	public static int modifytime_main_ll = 2131363122;
	public static int modifytime_text_tv = 2131363123;
	public static int fullnotification_complete_btn = 2131363129;
	public static int fullnotification_cancel_chat_btn = 2131363130;
	public static int fullnotification_header_tv = 2131363131;
	public static int modifytime_rg = 2131363133;
	public static int modifytime_save_btn = 2131363134;
	/**
	 * Ids from 2131363136 to 2131363143 use both alphabet_ and alpahabet_ prefixes, and each name
	 * must be matched exactly.
	 */
	public static int alphabet_main_value_tv = 2131363136;
	public static int alphabet_main_rl = 2131363138;
	public static int alpahabet_main_list_ll = 2131363139;
	public static int alpahabet_main_ll = 2131363140;
	public static int alpahabet_main_letters_ll = 2131363141;
	public static int alpahabet_gerius_label_tv = 2131363142;
	public static int alphabet_username_label_tv = 2131363143;
	/**
	 * The last three ids, 2131363161 to 2131363163, are consecutive and end the file at its
	 * highest value.
	 */
	public static int dlg_event_kid_name_edittxt = 2131363161;
	public static int dlg_event_other_name_edittxt = 2131363162;
	public static int dlg_event_other_number_edittxt = 2131363163;
}
