package com.calnelin.roomclip.common.image;

import D4.g_2;

import F4.c_2;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

/**
 * Adapts ImageLoaderTransformation.Custom to the loader's transformation type.
 */
public final class CustomTransformation extends c_2 {
   private final String cacheKey;
   private final ImageLoaderTransformation.Custom custom;

   @Override
   public Object transform(Bitmap input, g_2 size, Continuation $completion) {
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
