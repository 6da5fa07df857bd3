/*
 * Each channel is drawn as straight lines through three points; the red curve, for example, sends
 * 0 to 35, 64 to 90 and 255 to 250.
 */
package com.calnelin.roomclip.utils.img_filter.params;

/**
 * Tone curves for TYPE_COME13, in R, G, B order as ToneCurveParamManager expects: a soft pastel fade.
 */
public class ParamCome13 {

	public static final int[][] param = {
			ToneCurve.of(0, 35, 128, 145, 255, 250),
			ToneCurve.of(0, 35, 128, 140, 255, 250),
			ToneCurve.of(0, 40, 128, 140, 255, 245)
	};
}
