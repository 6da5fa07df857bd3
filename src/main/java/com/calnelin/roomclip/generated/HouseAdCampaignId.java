/*
 * Typed identifier wrapping a raw Object value and decoded from Object through DECODE_INFO, which
 * keeps it apart from the other id types.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class HouseAdCampaignId extends AbstractIdValue {

  @Keep
  public HouseAdCampaignId(final Object value) { super(value); }

  @Keep
  public static final DecodeInfo<HouseAdCampaignId, Object> DECODE_INFO =
      DecodeInfo.fromClass(HouseAdCampaignId.class, Object.class);
}
