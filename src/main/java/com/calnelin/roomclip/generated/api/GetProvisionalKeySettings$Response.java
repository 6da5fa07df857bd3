package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class GetProvisionalKeySettings$Response extends AbstractComposite {

    /**
     * Decoded as a nested composite through its own DECODE_INFO.
     */
    @Keep
    public static final Attribute<GetProvisionalKeySettings$Body> BODY = Attribute.of(GetProvisionalKeySettings$Body.class, "body");

    @Keep
    public static final DecodeInfo<GetProvisionalKeySettings$Response, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(GetProvisionalKeySettings$Response.class, AttributeMap.class);

    public final GetProvisionalKeySettings$Body body;

    @Keep
    public GetProvisionalKeySettings$Response(AttributeMap attrs) {
        super(attrs);

        // The body is whatever the map returns for "body" and is not checked for null here.
        body = attrs.get(BODY);
    }
}
