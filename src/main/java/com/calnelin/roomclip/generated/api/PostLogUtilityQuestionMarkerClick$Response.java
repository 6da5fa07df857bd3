package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Response with no typed fields; the reply stays a raw AttributeMap for callers to read.
 */
public final class PostLogUtilityQuestionMarkerClick$Response extends AbstractComposite {

    @Keep
    public static final DecodeInfo<PostLogUtilityQuestionMarkerClick$Response, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(PostLogUtilityQuestionMarkerClick$Response.class, AttributeMap.class);

    @Keep
    public PostLogUtilityQuestionMarkerClick$Response(AttributeMap raw) {
        super(raw);
    }
}
