/*
 * Typed identifier wrapping a raw Object value and decoded from Object through DECODE_INFO, which
 * keeps it apart from the other id types.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class HouseAdCreativeId extends AbstractIdValue {

  @Keep
  public HouseAdCreativeId(final Object value) { super(value); }

  @Keep
  public static final DecodeInfo<HouseAdCreativeId, Object> DECODE_INFO =
      DecodeInfo.fromClass(HouseAdCreativeId.class, Object.class);
}
