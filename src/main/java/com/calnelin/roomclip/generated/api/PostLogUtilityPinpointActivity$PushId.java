package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * String-valued push identifier; DECODE_INFO lets the decoder build it from a raw string.
 */
public final class PostLogUtilityPinpointActivity$PushId extends AbstractStringValue {

    @Keep
    public static final DecodeInfo<PostLogUtilityPinpointActivity$PushId, String> DECODE_INFO =
        DecodeInfo.fromClass(PostLogUtilityPinpointActivity$PushId.class, String.class);

    @Keep
    public PostLogUtilityPinpointActivity$PushId(String raw) {
        super(raw);
    }
}
