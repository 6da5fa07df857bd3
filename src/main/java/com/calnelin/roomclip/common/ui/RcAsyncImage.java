/*
 * Singleton exposing dummyImage, an ImageLoadInfo whose urls throws IllegalStateException for any
 * size hint; its message says it is only for previews and may only be passed to RcAsyncImage.
 */
package com.calnelin.roomclip.common.ui;

import com.calnelin.roomclip.common.image.ImageLoadInfo;

public final class RcAsyncImage {
    public static final RcAsyncImage INSTANCE = new RcAsyncImage();
    public static final ImageLoadInfo dummyImage = new ImageLoadInfo() {
        @Override
        public Iterable<String> urls(int sizeHint) {
            throw new IllegalStateException("DummyImage はプレビュー専用です。RcAsyncImage に渡す以外の事はできません。");
        }
    };

    public static final int $stable = 8;

    private RcAsyncImage() {
    }

    public final ImageLoadInfo getDummyImage() {
        return dummyImage;
    }
}
