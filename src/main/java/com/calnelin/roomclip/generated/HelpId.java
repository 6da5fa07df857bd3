/*
 * Typed identifier wrapping a raw Object value and decoded from Object through DECODE_INFO, so the
 * type system keeps it apart from the other id types.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class HelpId extends AbstractIdValue {

  @Keep
  public HelpId(final Object value) { super(value); }

  @Keep
  public static final DecodeInfo<HelpId, Object> DECODE_INFO =
      DecodeInfo.fromClass(HelpId.class, Object.class);
}
