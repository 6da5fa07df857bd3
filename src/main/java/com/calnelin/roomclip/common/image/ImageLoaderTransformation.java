/*
 * Wraps Coil transformations behind one interface with three variants: a shared circle crop,
 * per-corner rounded corners, and an abstract Custom for bitmap code of its own. Callers ask a
 * variant for getCoilTransformation and hand the result to Coil. Coil uses that object's cache key
 * when it caches transformed images.
 */
package com.calnelin.roomclip.common.image;

import coil3.size.Size;

import coil3.transform.CircleCropTransformation;
import coil3.transform.RoundedCornersTransformation;
import coil3.transform.Transformation;

import android.graphics.Bitmap;

public interface ImageLoaderTransformation {
    Transformation getCoilTransformation();

    public static final class CircleCrop implements ImageLoaderTransformation {
        public static final ImageLoaderTransformation.CircleCrop INSTANCE;
        /**
         * One CircleCropTransformation is created in the static block and returned by every call,
         * so all users share it.
         */
        private static final CircleCropTransformation coilTransformation;

         static  {
            CircleCrop circleCrop = new CircleCrop();
            INSTANCE = circleCrop;
            coilTransformation = new CircleCropTransformation();
        }

        @Override
        public CircleCropTransformation getCoilTransformation() {
            return coilTransformation;
        }

        private CircleCrop() {
        }
    }

    public abstract static class Custom implements ImageLoaderTransformation {
        /**
         * Builds a new CustomTransformation on every call and reads getCacheKey at that moment.
         * The key must therefore reflect everything transform depends on; otherwise images
         * transformed differently under the same key can be confused in Coil's cache.
         */
        @Override
        public Transformation getCoilTransformation() {
            String cacheKey = this.getCacheKey();
            return new CustomTransformation(cacheKey, this);
        }

        public abstract Bitmap transform(Bitmap data, Size size);

        public abstract String getCacheKey();
    }

    public static final class RoundedCorners implements ImageLoaderTransformation {
        private final float topLeft;
        private final float topRight;
        private final float bottomLeft;
        private final float bottomRight;
        private final RoundedCornersTransformation coilTransformation;

        public RoundedCorners(float topLeft, float topRight, float bottomLeft, float bottomRight) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomLeft = bottomLeft;
            this.bottomRight = bottomRight;
            // Radii go to Coil in topLeft, topRight, bottomLeft, bottomRight order, and the Coil
            // object is built once here and reused by every getCoilTransformation call.
            this.coilTransformation = new RoundedCornersTransformation(topLeft, topRight, bottomLeft, bottomRight);
        }

        @Override
        public RoundedCornersTransformation getCoilTransformation() {
            return this.coilTransformation;
        }
    }
}
