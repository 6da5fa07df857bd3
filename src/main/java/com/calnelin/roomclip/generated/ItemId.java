/*
 * Typed identifier wrapping a raw Object value and decoded from Object through DECODE_INFO, so it
 * stays distinct from other ids.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class ItemId extends AbstractIdValue {

  @Keep
  public ItemId(final Object value) { super(value); }

  @Keep
  public static final DecodeInfo<ItemId, Object> DECODE_INFO =
      DecodeInfo.fromClass(ItemId.class, Object.class);
}
