/*
 * Typed identifier wrapping a raw Object value and decoded from Object through DECODE_INFO, which
 * keeps it apart from other ids.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class HouseAdUnitId extends AbstractIdValue {

  @Keep
  public HouseAdUnitId(final Object value) { super(value); }

  @Keep
  public static final DecodeInfo<HouseAdUnitId, Object> DECODE_INFO =
      DecodeInfo.fromClass(HouseAdUnitId.class, Object.class);
}
