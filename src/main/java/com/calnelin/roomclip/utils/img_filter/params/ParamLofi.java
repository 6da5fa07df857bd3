/*
 * All three rows are identical, so contrast rises without any colour shift: input 96 gives 84 and
 * input 160 gives 172.
 */
package com.calnelin.roomclip.utils.img_filter.params;

/**
 * Tone curves for TYPE_LOFI, in R, G, B order as ToneCurveParamManager expects: a strong S curve on every channel, deep shadows and bright highlights.
 */
public class ParamLofi {

	public static final int[][] param = {
			ToneCurve.of(0, 0, 64, 40, 128, 128, 192, 216, 255, 255),
			ToneCurve.of(0, 0, 64, 40, 128, 128, 192, 216, 255, 255),
			ToneCurve.of(0, 0, 64, 40, 128, 128, 192, 216, 255, 255)
	};
}
