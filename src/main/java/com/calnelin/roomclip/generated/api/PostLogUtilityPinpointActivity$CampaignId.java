package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * String-valued campaign identifier; DECODE_INFO lets the decoder build it from a raw string.
 */
public final class PostLogUtilityPinpointActivity$CampaignId extends AbstractStringValue {

    @Keep
    public static final DecodeInfo<PostLogUtilityPinpointActivity$CampaignId, String> DECODE_INFO =
        DecodeInfo.fromClass(PostLogUtilityPinpointActivity$CampaignId.class, String.class);

    @Keep
    public PostLogUtilityPinpointActivity$CampaignId(String raw) {
        super(raw);
    }
}
