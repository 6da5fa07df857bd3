package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Decoded shape of the location-marker body; the only field read is the boolean "enabled".
 */
public final class GetPhotoDetailViewLocationMarker$Body extends AbstractComposite {
  @Keep public static final Attribute<Boolean> ENABLED = AttributeCompat.of(Boolean.class, "enabled");
  @Keep public static final DecodeInfo<GetPhotoDetailViewLocationMarker$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetPhotoDetailViewLocationMarker$Body.class, AttributeMap.class);
  public final boolean enabled;

  @Keep public GetPhotoDetailViewLocationMarker$Body(final AttributeMap input) {
    super(input);
    // Unboxing into a primitive boolean means a null value for ENABLED throws NullPointerException
    // here.
    this.enabled = input.get(ENABLED);
  }
}
