/*
 * Red and blue both lift black to 30, but at 128 red gives 150 and blue 120, and blue tops out at
 * 225.
 */
package com.calnelin.roomclip.utils.img_filter.params;

/**
 * Tone curves for TYPE_VALENCIA, in R, G, B order as ToneCurveParamManager expects: warm and faded, raised blacks and softened blue highlights.
 */
public class ParamValencia {

	public static final int[][] param = {
			ToneCurve.of(0, 30, 128, 150, 255, 255),
			ToneCurve.of(0, 20, 128, 135, 255, 245),
			ToneCurve.of(0, 30, 128, 120, 255, 225)
	};
}
