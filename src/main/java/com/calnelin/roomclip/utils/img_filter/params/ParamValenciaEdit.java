/*
 * At input 64 red gives 78 and blue 70, compared with 90 and 75 in ParamValencia.
 */
package com.calnelin.roomclip.utils.img_filter.params;

/**
 * Tone curves for TYPE_VALENCIA_EDIT, in R, G, B order as ToneCurveParamManager expects: a milder Valencia.
 */
public class ParamValenciaEdit {

	public static final int[][] param = {
			ToneCurve.of(0, 16, 128, 140, 255, 255),
			ToneCurve.of(0, 10, 128, 132, 255, 250),
			ToneCurve.of(0, 16, 128, 124, 255, 240)
	};
}
