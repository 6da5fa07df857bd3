/*
 * Red and green both lift black to 12 and blue lifts it to 18; at input 64 red gives 76 and blue
 * 74.
 */
package com.calnelin.roomclip.utils.img_filter.params;

/**
 * Tone curves for TYPE_RISE_EDIT, in R, G, B order as ToneCurveParamManager expects: a milder Rise, lifted shadows with a light warm glow.
 */
public class ParamRiseEdit {

	public static final int[][] param = {
			ToneCurve.of(0, 12, 128, 140, 255, 255),
			ToneCurve.of(0, 12, 128, 136, 255, 255),
			ToneCurve.of(0, 18, 128, 130, 255, 250)
	};
}
