package com.calnelin.roomclip.utils.img_filter;

import android.graphics.Bitmap;

public class ImageUtil {

    private static final String TAG = "ImageUtil";

    private ImageUtil() {
    }

    /**
     * identify a resolution of image as part of acquisition.
     * Use the height or the width, whatever is smaller.
     *
     * @param b original image
     * @return 最適の解像度px値。たぶんそうなるはず。(640 <= r <= 1536の1辺が)
     */
    public static int decideWidth(Bitmap b) {
        //縦横がそれぞれ何よりも大きいか小さいか判断する
        final int shortLine = Math.min(b.getHeight(), b.getWidth());
        // Must stay in descending order so the first match is the largest pivot that fits.
        final int[] pivotArray = {1536, 1242, 750, 640};
        for (int pivot : pivotArray) {
            // if original image is larger, pivot is decided, which should be adapted.
            if (shortLine >= pivot) {
                return pivot;
            }
        }
        // if the resolution is smaller than 640, decide 640.
        return pivotArray[pivotArray.length - 1];
    }
}
