package com.calnelin.roomclip.common.image;

import D4.g_2;

import F4.a_2;
import F4.b_2;
import F4.c_2;

import android.graphics.Bitmap;

public interface ImageLoaderTransformation {
    c_2 getCoilTransformation();

    /**
     * A stateless singleton; one transformation instance is reused for every load.
     */
    public static final class CircleCrop implements ImageLoaderTransformation {
        public static final ImageLoaderTransformation.CircleCrop INSTANCE;
        private static final a_2 coilTransformation;

         static  {
            CircleCrop circleCrop = new CircleCrop();
            INSTANCE = circleCrop;
            coilTransformation = new a_2();
        }

        @Override
        public a_2 getCoilTransformation() {
            return coilTransformation;
        }

        private CircleCrop() {
        }
    }

    /**
     * A subclass supplies its bitmap logic and cache key; a new wrapper is created on each call.
     */
    public abstract static class Custom implements ImageLoaderTransformation {
        @Override
        public c_2 getCoilTransformation() {
            String cacheKey = this.getCacheKey();
            return new CustomTransformation(cacheKey, this);
        }

        public abstract Bitmap transform(Bitmap data, g_2 size);

        /**
         * Must change whenever transform's output would change, or images cached under the old key
         * are reused.
         */
        public abstract String getCacheKey();
    }

    /**
     * Radii are fixed at construction, so the single wrapper is built once and reused.
     */
    public static final class RoundedCorners implements ImageLoaderTransformation {
        private final float topLeft;
        private final float topRight;
        private final float bottomLeft;
        private final float bottomRight;
        private final b_2 coilTransformation;

        public RoundedCorners(float topLeft, float topRight, float bottomLeft, float bottomRight) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomLeft = bottomLeft;
            this.bottomRight = bottomRight;
            this.coilTransformation = new b_2(topLeft, topRight, bottomLeft, bottomRight);
        }

        @Override
        public b_2 getCoilTransformation() {
            return this.coilTransformation;
        }
    }
}
