package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Response for a mute request, kept as a raw AttributeMap.
 */
public final class PostMute$Response extends AbstractComposite {

    @Keep
    public static final DecodeInfo<PostMute$Response, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(PostMute$Response.class, AttributeMap.class);

    @Keep
    public PostMute$Response(AttributeMap raw) {
        super(raw);
    }
}
