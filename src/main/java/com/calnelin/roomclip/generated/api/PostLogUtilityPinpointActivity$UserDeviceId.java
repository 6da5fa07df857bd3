package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Identifier for a user device, decoded from an untyped raw value through AbstractIdValue.
 */
public final class PostLogUtilityPinpointActivity$UserDeviceId extends AbstractIdValue {

    @Keep
    public static final DecodeInfo<PostLogUtilityPinpointActivity$UserDeviceId, Object> DECODE_INFO =
        DecodeInfo.fromClass(PostLogUtilityPinpointActivity$UserDeviceId.class, Object.class);

    @Keep
    public PostLogUtilityPinpointActivity$UserDeviceId(Object raw) {
        super(raw);
    }
}
