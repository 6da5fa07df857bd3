package com.calnelin.roomclip.generated.api;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * Carries no attributes of its own, so the request is sent with an empty parameter map.
 */
public final class GetProvisionalKeySettings$Param<R> extends AbstractBuilder<R> {

    public GetProvisionalKeySettings$Param(Function<AttributeMap, R> factory) {
        super(factory);
    }
}
