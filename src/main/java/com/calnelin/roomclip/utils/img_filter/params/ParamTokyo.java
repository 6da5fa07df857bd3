/*
 * At input 64 red gives 70, green 66 and blue 88, and only blue reaches 255 at the top.
 */
package com.calnelin.roomclip.utils.img_filter.params;

/**
 * Tone curves for TYPE_TOKYO, in R, G, B order as ToneCurveParamManager expects: cool city tones, blue raised and red and green slightly lowered.
 */
public class ParamTokyo {

	public static final int[][] param = {
			ToneCurve.of(0, 15, 128, 125, 255, 245),
			ToneCurve.of(0, 10, 128, 122, 255, 240),
			ToneCurve.of(0, 30, 128, 145, 255, 255)
	};
}
