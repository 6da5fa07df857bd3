/*
 * Holds dimension resource ids as non-final static ints read by name at run time. Their values
 * climb from 2131165790 to 2131165907 in declaration order with uneven gaps, so each id must be
 * taken from its own field.
 */
package app.resources2;

// Dimension resource ids.
public abstract class DimenRefs
{
	/**
	 * Only the first three ids are consecutive, 2131165790 to 2131165792; login_button_width then
	 * jumps to 2131165796.
	 */
	public static int item_title_text_size = 2131165790;
	public static int item_sub_text_size = 2131165791;
	public static int item_button_text_size = 2131165792;
	public static int login_button_width = 2131165796;
	public static int login_button_height = 2131165797;
	public static int login_button_image_width = 2131165798;
	public static int login_space_1 = 2131165805;
	public static int login_view_with = 2131165807;
	public static int full_view_height = 2131165809;
	public static int view_wh_70pct = 2131165813;
	public static int view_height_90pct = 2131165818;
	public static int search_container_margin = 2131165822;
	public static int view_wh_115pct = 2131165829;
	public static int search_label_height = 2131165831;
	public static int padding_new = 2131165837;
	public static int activity_horizontal_margin = 2131165839;
	public static int dialog_height = 2131165840;
	public static int activity_vertical_margin_new = 2131165842;
	public static int header_height = 2131165848;
	public static int header_text_size = 2131165850;
	public static int footer_height = 2131165851;
	public static int login_text_1 = 2131165857;
	public static int margin_right = 2131165861;
	public static int menu_text_size = 2131165866;
	public static int dialog_button_text = 2131165883;
	/**
	 * At 2131165907 this is 24 above dialog_button_text's 2131165883, the widest gap in the file.
	 */
	public static int dlg_network_text_size = 2131165907;
}
