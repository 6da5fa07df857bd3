/*
 * String-valued wrapper, unlike the id types here, which take an Object; DECODE_INFO decodes it
 * from a String to match its constructor.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class HouseAdRequestData extends AbstractStringValue {

  @Keep
  public HouseAdRequestData(final String value) { super(value); }

  @Keep
  public static final DecodeInfo<HouseAdRequestData, String> DECODE_INFO =
      DecodeInfo.fromClass(HouseAdRequestData.class, String.class);
}
