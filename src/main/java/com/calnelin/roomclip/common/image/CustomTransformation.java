/*
 * Adapts an ImageLoaderTransformation.Custom to Coil's Transformation: transform is delegated to
 * it, and the cache key is the one fixed at construction.
 */
package com.calnelin.roomclip.common.image;

import coil3.size.Size;

import coil3.transform.Transformation;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

public final class CustomTransformation extends Transformation {
   private final String cacheKey;
   private final ImageLoaderTransformation.Custom custom;

   @Override
   public Object transform(Bitmap input, Size size, Continuation $completion) {
      return this.custom.transform(input, size);
   }

   @Override
   public String getCacheKey() {
      return this.cacheKey;
   }

   CustomTransformation(String cacheKey, ImageLoaderTransformation.Custom custom) {
      this.custom = custom;
      this.cacheKey = cacheKey;
   }
}
