package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Envelope for the news badge response. Its body is required, unlike in GetHouseAdView$Response.
 */
public final class GetNewsBadge$Response extends AbstractComposite {
    @Keep
    static public final Attribute<GetNewsBadge$Body> BODY = AttributeCompat.of(GetNewsBadge$Body.class, "body");
    @Keep
    static public final DecodeInfo<GetNewsBadge$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsBadge$Response.class, AttributeMap.class);
    public final GetNewsBadge$Body body;
    @Keep
    public GetNewsBadge$Response(AttributeMap map) {
        super(map);
        // A plain get, so no null fallback applies to the badge body.
        body = map.get(BODY);
    }
}
