package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * The response declares no attributes, so only a successful decode matters to the caller.
 */
public final class PostLogsPhotoListViewCount$Response extends AbstractComposite {
    @Keep
    public PostLogsPhotoListViewCount$Response(AttributeMap attributeMap) {
        super(attributeMap);
    }

    @Keep
    public static final DecodeInfo<PostLogsPhotoListViewCount$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostLogsPhotoListViewCount$Response.class, AttributeMap.class);
}
