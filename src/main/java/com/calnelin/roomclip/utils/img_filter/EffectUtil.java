/*
 * Recolours a bitmap by passing each pixel of from through red, green and blue tone-curve lookup
 * tables picked by filter type, then writes the result into target.
 */
package com.calnelin.roomclip.utils.img_filter;

import android.graphics.Bitmap;
import android.util.Log;

public class EffectUtil {

	private static final String TAG = EffectUtil.class.getSimpleName();;

	/**
	 * 引数のbitmap画像に指定したエフェクトを適用します。
	 * @param target 適用先画像
	 * @param from 適用元画像
	 * @param type 適用するエフェクト
	 * @return 常に true
	 */
	public static boolean applyEffectTo(Bitmap from, Bitmap target, int type) {

		final int w = from.getWidth();
		final int h = from.getHeight();
		final int size = w * h;

		final int[] px;

		try {
			// target must be mutable and at least as large as from, because the whole w×h block is
			// written back.
			px = new int[size];
			from.getPixels(px, 0, w, 0, 0, w, h);

			final int[] paramR = ToneCurveParamManager.getFilterParamR(type);
			final int[] paramG = ToneCurveParamManager.getFilterParamG(type);
			final int[] paramB = ToneCurveParamManager.getFilterParamB(type);

			int p;
			int r, g, b;
			int index = 0;

			for (int y = 0; y < h; ++y) {
				for (int x = 0; x < w; ++x) {

					index = y * w + x;
					p = px[index];
					//アルファ値
					final int a = (p & 0xff000000) >> 24;
					//色決めの計算
					r = (p & 0x00ff0000) >> 16;
					g = (p & 0x0000ff00) >> 8;
					b = p & 0x000000ff;
					// Each 0–255 channel value indexes its table directly, e.g. red 0x80 becomes
					// paramR[128]; alpha passes through unchanged.
					r = paramR[r];
					g = paramG[g];
					b = paramB[b];
					px[index] = a << 24 | r << 16 | g << 8 | b;
				}
			}

			target.setPixels(px, 0, w, 0, 0, w, h);
			return true;
		} catch (OutOfMemoryError e) {
			Log.e(TAG, "えらーだ", e);
			// An out-of-memory error on the pixel buffer is logged and rethrown unchecked.
			throw new RuntimeException(e);
		}
	}
}
