/*
 * Applies a tone-curve filter to a bitmap by mapping each pixel's red, green and blue values
 * through per-channel lookup tables from ToneCurveParamManager, indexed by values 0 to 255, while
 * alpha is kept. The public method reads the source one row at a time, remaps the row in place
 * with the private helper, and writes it to the same row of the target.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit.filter;

import android.graphics.Bitmap;

public abstract class EffectUtil {
    private static void applyEffectTo(int[] pixels, int effectType) {
        int n = pixels.length;
        int[] pR = ToneCurveParamManager.getFilterParamR(effectType);
        int[] pG = ToneCurveParamManager.getFilterParamG(effectType);
        int[] pB = ToneCurveParamManager.getFilterParamB(effectType);

        for (int i = 0; i < n; ++i) {
            int Rc = (pixels[i] & 16711680) >> 16;
            int Gc = (pixels[i] & '\uff00') >> 8;
            int Bc = pixels[i] & 255;
            // The arithmetic shift sign-extends alpha, so 0xFF becomes -1, but shifting left by 24
            // below restores the same top byte.
            int alpha = (pixels[i] & 0xff000000) >> 24;
            Rc = pR[Rc];
            Gc = pG[Gc];
            Bc = pB[Bc];
            pixels[i] = alpha << 24 | Rc << 16 | Gc << 8 | Bc;
        }
    }

    /**
     * The target has to be mutable and at least as wide and tall as the source, or setPixels
     * throws. The method returns true whenever it completes.
     */
    public static boolean applyEffectTo(Bitmap source, Bitmap target, int effectType) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] row = new int[width];

        // Process one row at a time to keep the pixel buffer small
        for (int y = 0; y < height; ++y) {
            source.getPixels(row, 0, width, 0, y, width, 1);
            applyEffectTo(row, effectType);
            target.setPixels(row, 0, width, 0, y, width, 1);
        }

        return true;
    }
}
