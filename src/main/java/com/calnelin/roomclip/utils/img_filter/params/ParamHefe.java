/*
 * Each channel has five points; at input 96 red gives 95, green 87 and blue 73.
 */
package com.calnelin.roomclip.utils.img_filter.params;

/**
 * Tone curves for TYPE_HEFE, in R, G, B order as ToneCurveParamManager expects: high contrast with warm highlights.
 */
public class ParamHefe {

	public static final int[][] param = {
			ToneCurve.of(0, 0, 64, 50, 128, 140, 192, 220, 255, 255),
			ToneCurve.of(0, 0, 64, 45, 128, 128, 192, 205, 255, 250),
			ToneCurve.of(0, 0, 64, 35, 128, 110, 192, 185, 255, 235)
	};
}
