/*
 * At input 64 red gives 80 and blue 58, so the darker midtones lean toward red.
 */
package com.calnelin.roomclip.utils.img_filter.params;

/**
 * Tone curves for TYPE_DELICIOUS, in R, G, B order as ToneCurveParamManager expects: warm and bright, red raised and blue lowered.
 */
public class ParamDelicious {

	public static final int[][] param = {
			ToneCurve.of(0, 10, 128, 150, 255, 255),
			ToneCurve.of(0, 5, 128, 135, 255, 250),
			ToneCurve.of(0, 0, 128, 115, 255, 230)
	};
}
