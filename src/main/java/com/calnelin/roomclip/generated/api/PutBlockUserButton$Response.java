package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Response for the block button request, kept as a raw AttributeMap.
 */
public final class PutBlockUserButton$Response extends AbstractComposite {

    @Keep
    public static final DecodeInfo<PutBlockUserButton$Response, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(PutBlockUserButton$Response.class, AttributeMap.class);

    @Keep
    public PutBlockUserButton$Response(AttributeMap raw) {
        super(raw);
    }
}
