/*
 * Uses the same five inputs as ParamHefe with outputs closer to the input; at 64 red gives 56
 * against Hefe's 50.
 */
package com.calnelin.roomclip.utils.img_filter.params;

/**
 * Tone curves for TYPE_HEFE_EDIT, in R, G, B order as ToneCurveParamManager expects: a milder Hefe.
 */
public class ParamHefeEdit {

	public static final int[][] param = {
			ToneCurve.of(0, 0, 64, 56, 128, 134, 192, 208, 255, 255),
			ToneCurve.of(0, 0, 64, 54, 128, 128, 192, 200, 255, 252),
			ToneCurve.of(0, 0, 64, 48, 128, 118, 192, 190, 255, 245)
	};
}
