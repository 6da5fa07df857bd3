package com.calnelin.roomclip.generated.api;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * This request takes no parameters beyond the endpoint.
 */
public final class GetNewsBadge$Param<R> extends AbstractBuilder<R> {
    /**
     * No attributes are seeded, so the map passed to the endpoint stays empty apart from what the
     * builder adds itself.
     */
    public GetNewsBadge$Param(Function<AttributeMap, R> endpoint) {
        super(endpoint);
    }
}
