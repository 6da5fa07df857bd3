/*
 * Maps a requested pixel size onto one of four fixed photo sizes, choosing the largest that does
 * not exceed it.
 */
package com.calnelin.roomclip.common.misc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class RcSupportedPhotoSize {
    public static final RcSupportedPhotoSize INSTANCE = new RcSupportedPhotoSize();

    private RcSupportedPhotoSize() {}

    // 大きい順に並べる。
    private static final List<Integer> list = Arrays.asList(
            new Integer[]{1536, 1242, 750, 640});

    private static final int min = Collections.min(list).intValue();

    private static final int max = Collections.max(list).intValue();

    public final int getMax() {
        return max;
    }

    /**
     * Relies on the list being in descending order. For 1000 the loop skips 1536 and 1242 and
     * returns 750. For 500 nothing fits, so the minimum, 640, is returned even though it is larger
     * than the request.
     */
    public final int getClosestAndSmallerSize(int size) {
        for (Number number : list) {
            int value = number.intValue();

            if (value <= size) {
                return value;
            }
        }

        return min;
    }
}
