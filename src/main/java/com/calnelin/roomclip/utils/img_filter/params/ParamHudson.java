/*
 * At input 64 red drops to 60 while blue rises to 88, and at 255 red stops at 240.
 */
package com.calnelin.roomclip.utils.img_filter.params;

/**
 * Tone curves for TYPE_HUDSON, in R, G, B order as ToneCurveParamManager expects: cool and bright, blue lifted and red held back.
 */
public class ParamHudson {

	public static final int[][] param = {
			ToneCurve.of(0, 0, 128, 120, 255, 240),
			ToneCurve.of(0, 5, 128, 135, 255, 255),
			ToneCurve.of(0, 25, 128, 150, 255, 255)
	};
}
