/*
 * Holds drawable resource ids as non-final static ints looked up by field name, with the current
 * value read at run time. Values rise strictly from 2131231042 to 2131231402 in declaration order.
 * The numbered suffixes do not map to fixed offsets, so callers must pick the exact field rather
 * than build an id from a base and an index.
 */
package app.resources2;

// Drawable resource ids.
public abstract class DrawableRefs
{
	/**
	 * add_0 is 2131231042, add_3 is 2131231045 and add_5 is 2131231047, so here the suffix equals
	 * the offset from add_0. That pattern does not hold across the file.
	 */
	public static int add_0 = 2131231042;
	public static int add_3 = 2131231045;
	public static int add_4 = 2131231046;
	public static int add_5 = 2131231047;
	public static int addsquareblue_3 = 2131231050;
	public static int addsquareblue_4 = 2131231051;
	public static int addsquareblue_5 = 2131231052;
	public static int addsquareblue_6 = 2131231053;
	public static int addsquareblue_7 = 2131231054;
	public static int back_3 = 2131231056;
	public static int back_5 = 2131231058;
	public static int back_7 = 2131231060;
	public static int backarrow_0 = 2131231061;
	public static int backarrow_1 = 2131231062;
	public static int backarrow_2 = 2131231063;
	public static int bck_2 = 2131231064;
	public static int bck_3 = 2131231065;
	public static int bck_4 = 2131231066;
	public static int bck_5 = 2131231067;
	public static int bck_6 = 2131231068;
	public static int bck_8 = 2131231070;
	public static int bck_9 = 2131231071;
	public static int blue = 2131231073;
	public static int blue_empty_circle_bg = 2131231075;
	public static int bluecar_0 = 2131231076;
	public static int bluecar_1 = 2131231077;
	public static int bluecar_3 = 2131231079;
	public static int bluecar_4 = 2131231080;
	public static int bluecar_5 = 2131231081;
	public static int bluecar_6 = 2131231082;
	public static int bluecar_7 = 2131231083;
	public static int bluecar_8 = 2131231084;
	public static int bluecar_9 = 2131231085;
	public static int bluecar_10 = 2131231086;
	/**
	 * bluecar_10_0 takes 2131231087, so bluecar_11 is 2131231088. Stepping eleven from bluecar_0
	 * at 2131231076 lands on bluecar_10_0, not bluecar_11.
	 */
	public static int bluecar_10_0 = 2131231087;
	public static int bluecar_11 = 2131231088;
	public static int bluecar_12 = 2131231089;
	public static int cellphone_3 = 2131231092;
	public static int cellphone_5 = 2131231093;
	public static int cellphone_6 = 2131231094;
	public static int classes_0 = 2131231095;
	public static int classes_1 = 2131231096;
	public static int classes_2 = 2131231097;
	public static int classes_3 = 2131231098;
	public static int classes_5 = 2131231100;
	public static int classes_6 = 2131231101;
	public static int classes_7 = 2131231102;
	public static int classes_8 = 2131231103;
	public static int classes_9 = 2131231104;
	/**
	 * A large gap precedes this id, 2131231154, since classes_9 just above is 2131231104.
	 */
	public static int companion_notification_drawable = 2131231154;
	public static int googleplus = 2131231286;
	public static int size_n_0 = 2131231289;
	public static int size_n_3 = 2131231292;
	public static int size_n_5 = 2131231294;
	public static int size_n_6 = 2131231295;
	public static int size_n_7 = 2131231296;
	public static int size_n_8 = 2131231297;
	public static int size_n_9 = 2131231298;
	/**
	 * Plain and _on ids of one size are not a fixed distance apart. size_n_0 to size_n_0_on is 15
	 * (2131231289 to 2131231304), while size_n_14 to size_n_14_on is 2 (2131231318 to 2131231320).
	 */
	public static int size_n_10 = 2131231300;
	public static int size_n_12 = 2131231303;
	public static int size_n_0_on = 2131231304;
	public static int size_n_1_on = 2131231305;
	public static int size_n_2_on = 2131231306;
	public static int size_n_3_on = 2131231307;
	public static int size_n_5_on = 2131231309;
	public static int size_n_6_on = 2131231310;
	public static int size_n_8_on = 2131231312;
	public static int size_n_13_on = 2131231317;
	public static int size_n_14 = 2131231318;
	public static int size_n_14_on = 2131231320;
	public static int size_n_15_on = 2131231321;
	public static int size_s_18_on = 2131231325;
	public static int size_xs_1 = 2131231326;
	public static int size_xs_2_on = 2131231327;
	public static int size_xs_3_on = 2131231328;
	public static int size_xs_4_on = 2131231329;
	public static int size_xs_5 = 2131231330;
	public static int smsintrobg1 = 2131231335;
	public static int sos_0 = 2131231336;
	public static int sos_3 = 2131231339;
	public static int splash_drawable = 2131231340;
	/**
	 * The stop150dp, stop150px and stop_hdpi groups hold only some suffixes; stop150dp has no _6
	 * or _12, so a reference to an absent suffix does not compile.
	 */
	public static int stop150dp_3 = 2131231344;
	public static int stop150dp_4 = 2131231345;
	public static int stop150dp_5 = 2131231346;
	public static int stop150dp_7 = 2131231348;
	public static int stop150dp_8 = 2131231349;
	public static int stop150dp_9 = 2131231350;
	public static int stop150dp_10 = 2131231351;
	public static int stop150dp_11 = 2131231352;
	public static int stop150dp_13 = 2131231354;
	public static int stop150dp_14 = 2131231355;
	public static int stop150px_3 = 2131231360;
	public static int stop150px_4 = 2131231361;
	public static int stop150px_6 = 2131231363;
	public static int stop150px_8 = 2131231365;
	public static int stop150px_10 = 2131231367;
	public static int stop150px_11 = 2131231368;
	public static int stop150px_12 = 2131231369;
	public static int stop_hdpi_3 = 2131231374;
	public static int stop_hdpi_5 = 2131231376;
	public static int stop_hdpi_7 = 2131231378;
	public static int ubercablogo = 2131231380;
	public static int uberred = 2131231381;
	public static int uberx = 2131231382;
	public static int uberxlorem = 2131231383;
	public static int welcome_bg = 2131231384;
	public static int yellow = 2131231392;
	/**
	 * The zip ids are 2131231394, 2131231397, 2131231400 and 2131231402, where the gaps again
	 * match the suffix differences of 3, 3 and 2.
	 */
	public static int zip_6 = 2131231394;
	public static int zip_9 = 2131231397;
	public static int zip_12 = 2131231400;
	public static int zip_14 = 2131231402;
}
