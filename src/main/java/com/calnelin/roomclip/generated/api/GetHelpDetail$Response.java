package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Wraps the help entry; unlike the favorite-tags response, the body is required here.
 */
public final class GetHelpDetail$Response extends AbstractComposite {

    @Keep
    public static final Attribute<GetHelpDetail$Body> BODY = AttributeCompat.of(GetHelpDetail$Body.class, "body");

    @Keep
    public static final DecodeInfo<GetHelpDetail$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHelpDetail$Response.class, AttributeMap.class);

    public final GetHelpDetail$Body body;

    @Keep
    public GetHelpDetail$Response(AttributeMap map) {
        super(map);
        // Read without an Optional fallback, so this field is never assigned a fallback null.
        body = map.get(BODY);
    }

}
