/*
 * Holds string resource ids as non-final static ints read by name. Values rise in declaration
 * order but fall into two bands: 2131099678 to 2131099793 for the first ten fields and 2131100288
 * to 2131100408 for the rest. Because of this, no id can be derived from another.
 */
package app.resources2;

// String resource ids.
public abstract class StringRefs
{
	/**
	 * burger_menu_menu is 2131099680, skipping 2131099679; the five fields after it run one apart
	 * to 2131099685.
	 */
	public static int burger_menu_my_eventandride = 2131099678;
	public static int burger_menu_menu = 2131099680;
	public static int burger_menu_send_feedback = 2131099681;
	public static int burger_menu_send_feedback_confirm = 2131099682;
	public static int burger_menu_about_us = 2131099683;
	public static int burger_menu_third_party_licenses = 2131099684;
	public static int burger_menu_privacy = 2131099685;
	public static int interests = 2131099781;
	public static int invite_buddy = 2131099782;
	public static int online_in_burger_menu = 2131099793;
	/**
	 * companion_creatingevent opens the second band at 2131100288, 495 above
	 * online_in_burger_menu.
	 */
	public static int companion_creatingevent = 2131100288;
	public static int companion_registering_phone_number_in_the_network_dliaog = 2131100290;
	public static int companion_findingshared_ariders = 2131100291;
	public static int companion_changing_event = 2131100292;
	public static int companion_leavingevent = 2131100293;
	public static int companion_friend_has_been_matched = 2131100298;
	public static int companion_close_to_scheduled_time_changed = 2131100300;
	public static int companion_enabling_bauddy_system = 2131100301;
	public static int companion_type_in_event_call = 2131100302;
	public static int companion_wait_for_friend_changed = 2131100303;
	public static int companion_friend_joined_changed = 2131100306;
	public static int companion_sampletitle_changed = 2131100314;
	public static int companion_scheduled_time_changed = 2131100318;
	public static int companion_suggested_start_time_changed = 2131100319;
	public static int companion_joining_event_clled_changed = 2131100320;
	/**
	 * The four dlg_event_buddy strings run from 2131100348 to 2131100351. They are string ids,
	 * separate from the layout id LayoutRefs.dlg_event_buddy.
	 */
	public static int dlg_event_buddy_waiting_partner = 2131100348;
	public static int dlg_event_buddy_joined = 2131100349;
	public static int dlg_event_buddy_closeto = 2131100350;
	public static int dlg_event_buddy_leaving_event = 2131100351;
	public static int dlg_change_event_che_prm_drpdwn = 2131100355;
	public static int dlg_change_event_create_event = 2131100356;
	public static int dlg_select_event_select_event_lead = 2131100365;
	public static int dlg_narrowing_search_narrow_search = 2131100366;
	public static int dlg_expansion_expand_search = 2131100372;
	public static int dlg_expansion_ride_invitations = 2131100373;
	public static int dlg_expansion_set_distance_to = 2131100374;
	public static int dlg_expansion_set_time_to = 2131100375;
	public static int dlg_expansion_set_gender_to = 2131100376;
	public static int dlg_create_create_event_confirm = 2131100388;
	public static int dlg_go_back_go_back_confirm = 2131100389;
	/**
	 * ViewIdRefs has a field with the same name,
	 * dialog_roulette_select_from_friend_list_confirm_message, whose value is 2131362278. Using
	 * one where the other is expected refers to a different id.
	 */
	public static int dlg_roulette_select_from_friend_list_confirm_message = 2131100393;
	public static int dlg_roulette_select_from_friend_list = 2131100395;
	public static int dlg_network_update_search = 2131100396;
	/**
	 * The maps_no_marker ids are consecutive, from 2131100401 to 2131100408, one per line.
	 */
	public static int maps_no_marker_wait_while_we_find_riders = 2131100401;
	public static int maps_no_marker_cant_find_riders = 2131100402;
	public static int maps_no_marker_wait_for_buddy = 2131100403;
	public static int maps_no_marker_waiting_more_riders = 2131100404;
	public static int maps_no_marker_keep_waiting1 = 2131100405;
	public static int maps_no_marker_keep_waiting2 = 2131100406;
	public static int maps_no_marker_keep_waiting3 = 2131100407;
	public static int maps_no_marker_nobody_around = 2131100408;
}
