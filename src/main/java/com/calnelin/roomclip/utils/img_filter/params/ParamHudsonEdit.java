/*
 * At input 64 red gives 62 and blue 77, which is closer to 64 than ParamHudson's 60 and 88.
 */
package com.calnelin.roomclip.utils.img_filter.params;

/**
 * Tone curves for TYPE_HUDSON_EDIT, in R, G, B order as ToneCurveParamManager expects: a milder Hudson.
 */
public class ParamHudsonEdit {

	public static final int[][] param = {
			ToneCurve.of(0, 0, 128, 124, 255, 248),
			ToneCurve.of(0, 3, 128, 132, 255, 255),
			ToneCurve.of(0, 14, 128, 140, 255, 255)
	};
}
