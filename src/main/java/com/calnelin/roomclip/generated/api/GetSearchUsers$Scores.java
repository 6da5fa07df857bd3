package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Per-user score counters; only the photo count is decoded.
 */
public final class GetSearchUsers$Scores extends AbstractComposite {
  @Keep public static final Attribute<Integer> PHOTOS = AttributeCompat.of(Integer.class, "photos");
  @Keep public static final DecodeInfo<GetSearchUsers$Scores, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetSearchUsers$Scores.class, AttributeMap.class);
  public final int photos;

  @Keep public GetSearchUsers$Scores(final AttributeMap input) {
    super(input);
    // Unboxed into int, so a null "photos" value throws NullPointerException.
    this.photos = input.get(PHOTOS);
  }
}
