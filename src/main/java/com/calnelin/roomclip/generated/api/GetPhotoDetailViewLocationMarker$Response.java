package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Top-level response wrapper; the payload is nested under the "body" key.
 */
public final class GetPhotoDetailViewLocationMarker$Response extends AbstractComposite {
  @Keep public static final Attribute<GetPhotoDetailViewLocationMarker$Body> BODY = AttributeCompat.of(GetPhotoDetailViewLocationMarker$Body.class, "body");
  @Keep public static final DecodeInfo<GetPhotoDetailViewLocationMarker$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetPhotoDetailViewLocationMarker$Response.class, AttributeMap.class);
  public final GetPhotoDetailViewLocationMarker$Body body;

  @Keep public GetPhotoDetailViewLocationMarker$Response(final AttributeMap input) {
    super(input);
    // Not wrapped in Optional, so body is read as a required attribute.
    this.body = input.get(BODY);
  }
}
