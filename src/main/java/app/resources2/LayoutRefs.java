/*
 * Holds layout resource ids as non-final static ints, read by name at run time. The 111 fields
 * cover 2131558707 through 2131558821 in strictly rising order. Only 2131558717, 2131558762,
 * 2131558794 and 2131558815 are skipped, so the ids are dense but not gap-free.
 */
package app.resources2;

// Layout resource ids.
public abstract class LayoutRefs
{
	/**
	 * The first ten ids, accept_terms_dialog to activity_financial, run consecutively from
	 * 2131558707 to 2131558716. activity_join_event then skips to 2131558718.
	 */
	public static int accept_terms_dialog = 2131558707;
	public static int activity_about = 2131558708;
	public static int activity_change_password = 2131558709;
	public static int activity_checkncreate_event = 2131558710;
	/**
	 * Phone and tablet variants are separate fields one apart, 2131558710 and 2131558711 here.
	 * Nothing in this class chooses between them, so the caller must pick one.
	 */
	public static int activity_checkncreate_event_tablet = 2131558711;
	public static int activity_companion = 2131558712;
	public static int activity_companion_create_event = 2131558713;
	public static int activity_create_event = 2131558714;
	public static int activity_event_dashboard = 2131558715;
	public static int activity_financial = 2131558716;
	public static int activity_join_event = 2131558718;
	public static int activity_left_riders_row = 2131558719;
	public static int activity_line = 2131558720;
	public static int activity_list_item_event_details = 2131558721;
	public static int activity_profile_driver_edit = 2131558722;
	public static int activity_profile_passenger = 2131558723;
	public static int activity_registration_mail_welcome = 2131558724;
	public static int activity_rider_de_dashboard = 2131558725;
	public static int activity_rider_ld_dashboard = 2131558726;
	public static int activity_rider_ld_dashboard_tablet = 2131558727;
	public static int activity_rider_ld_edit = 2131558728;
	public static int activity_rider_ld_signup = 2131558729;
	public static int activity_rines = 2131558730;
	public static int activity_rizy = 2131558731;
	public static int activity_upcoming_list = 2131558732;
	public static int activity_upcoming_ride = 2131558733;
	/**
	 * dashboard, dashboard_tablet and dashboard_tablet_ride_menu are three distinct consecutive
	 * ids, 2131558734 to 2131558736.
	 */
	public static int dashboard = 2131558734;
	public static int dashboard_tablet = 2131558735;
	public static int dashboard_tablet_ride_menu = 2131558736;
	public static int dialog_change_distance = 2131558737;
	public static int dialog_current_location_search = 2131558738;
	public static int dialog_enter_number = 2131558739;
	public static int dialog_expand_search = 2131558740;
	public static int dialog_generic = 2131558741;
	/**
	 * A view id with the same name exists in ViewIdRefs with value 2131362332. The two fields are
	 * distinct and must not be swapped.
	 */
	public static int dialog_generic_et = 2131558742;
	public static int dialog_generic_value = 2131558743;
	public static int dialog_generic_value_list = 2131558744;
	public static int dialog_linear = 2131558745;
	public static int dialog_prompt = 2131558746;
	public static int dialog_wait_for_users = 2131558747;
	public static int dialogratings = 2131558748;
	public static int dlg_event_buddy = 2131558749;
	public static int dlg_ready_to_go = 2131558750;
	public static int dlg_roulette = 2131558751;
	public static int dlg_user_about = 2131558752;
	public static int dlg_user_info = 2131558753;
	public static int favorite_friend = 2131558754;
	public static int friend_dialog = 2131558755;
	public static int give = 2131558756;
	public static int host_widget_new = 2131558757;
	public static int interests_row_item = 2131558758;
	public static int interests_row_header = 2131558759;
	public static int language_row_item = 2131558760;
	public static int languages_tv = 2131558761;
	/**
	 * list_item_alphabet is 2131558763, just past the 2131558762 gap that follows languages_tv.
	 */
	public static int list_item_alphabet = 2131558763;
	public static int list_item_interests = 2131558764;
	public static int list_item_user_view = 2131558765;
	public static int loginsignup = 2131558766;
	public static int menu_row_item = 2131558767;
	public static int milestorplate = 2131558768;
	public static int notification_periodical = 2131558769;
	public static int people = 2131558770;
	public static int people_floating = 2131558771;
	public static int people_tablet = 2131558772;
	public static int popular_row_item = 2131558773;
	public static int privacy = 2131558774;
	/**
	 * This is a layout id. ViewIdRefs.progressBar is a different value, 2131362797, and the two
	 * are not interchangeable.
	 */
	public static int progress_bar = 2131558775;
	public static int progress_bar_message = 2131558776;
	public static int report_feedback = 2131558777;
	public static int requestrult_environment = 2131558778;
	public static int scheduled_ride_invitation = 2131558779;
	public static int select = 2131558780;
	public static int selitem_row_item = 2131558781;
	public static int selitem_row_right = 2131558782;
	public static int send_feedback_dialog = 2131558783;
	public static int showsearch = 2131558784;
	public static int splash = 2131558785;
	public static int typescrollview = 2131558786;
	public static int userabout = 2131558787;
	public static int userphoto = 2131558788;
	public static int userphotoforabout = 2131558789;
	public static int view_switcher_rl = 2131558790;
	public static int who = 2131558791;
	public static int activity_start_bgcolor = 2131558792;
	public static int alert_mailer_dialog = 2131558793;
	/**
	 * activity_peer_alarm_mobile follows the 2131558794 gap after alert_mailer_dialog's
	 * 2131558793.
	 */
	public static int activity_peer_alarm_mobile = 2131558795;
	public static int activity_archived_lsit = 2131558796;
	public static int activity_missed_call = 2131558797;
	public static int activity_archivist = 2131558798;
	public static int activy_completefullnotify = 2131558799;
	public static int dialog_modify_time = 2131558800;
	public static int event_list_user_alphabet = 2131558801;
	public static int activity_scheduled_pickups = 2131558802;
	public static int activity_new_event_platform = 2131558803;
	public static int activity_phoneverify = 2131558804;
	public static int activity_new_event_layout_lv = 2131558805;
	public static int ubekab_dialog_layout = 2131558806;
	public static int activity_lister = 2131558807;
	public static int dialog_repetition = 2131558808;
	public static int list_item_scheduled = 2131558809;
	public static int fullscreen_notification_main = 2131558810;
	public static int activity_scheduled_pickups_additional_row = 2131558811;
	public static int generic_menu_expand_item_email = 2131558812;
	public static int event_list_alphabet = 2131558813;
	public static int generic_menu_expand_item = 2131558814;
	/**
	 * generic_menu_entry is 2131558816, after the gap at 2131558815. The remaining ids run
	 * consecutively to dlg_kid_parent at 2131558821.
	 */
	public static int generic_menu_entry = 2131558816;
	public static int list_item_buddy = 2131558817;
	public static int alert_view_dialog = 2131558818;
	public static int show_messages_fullscreen = 2131558819;
	public static int list_item_event_list = 2131558820;
	public static int dlg_kid_parent = 2131558821;
}
