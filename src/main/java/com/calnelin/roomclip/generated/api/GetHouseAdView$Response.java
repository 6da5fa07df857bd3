package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * The house ad response. Its body is optional and becomes null when no ad is returned.
 */
public final class GetHouseAdView$Response extends AbstractComposite {
    @Keep
    static public final Attribute<Optional<GetHouseAdView$Body>> BODY = AttributeCompat.ofOptional(GetHouseAdView$Body.class, "body", false);
    @Keep
    static public final DecodeInfo<GetHouseAdView$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHouseAdView$Response.class, AttributeMap.class);
    public final GetHouseAdView$Body body;
    @Keep
    public GetHouseAdView$Response(AttributeMap map) {
        super(map);
        // A null body means no ad. Callers should skip the slot rather than fail.
        body = map.get(BODY).orElse(null);
    }
}
