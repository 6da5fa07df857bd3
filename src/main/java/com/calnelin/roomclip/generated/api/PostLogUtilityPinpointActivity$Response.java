package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Response with no typed fields; the whole reply is kept as a raw AttributeMap.
 */
public final class PostLogUtilityPinpointActivity$Response extends AbstractComposite {

    @Keep
    public static final DecodeInfo<PostLogUtilityPinpointActivity$Response, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(PostLogUtilityPinpointActivity$Response.class, AttributeMap.class);

    @Keep
    public PostLogUtilityPinpointActivity$Response(AttributeMap raw) {
        super(raw);
    }
}
