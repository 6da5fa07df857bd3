/*
 * All three curves start at 40, so pure black becomes 40 in every channel; in blue, 64 becomes 85
 * and 255 becomes 228.
 */
package com.calnelin.roomclip.utils.img_filter.params;

/**
 * Tone curves for TYPE_COME3, in R, G, B order as ToneCurveParamManager expects: a matte fade, raised blacks and lowered whites.
 */
public class ParamCome3 {

	public static final int[][] param = {
			ToneCurve.of(0, 40, 128, 138, 255, 238),
			ToneCurve.of(0, 40, 128, 135, 255, 235),
			ToneCurve.of(0, 40, 128, 130, 255, 228)
	};
}
