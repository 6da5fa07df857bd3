package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Request builder for one house ad view. The params attribute is required, while the user id is
 * optional.
 */
public final class GetHouseAdView$Param<R> extends AbstractBuilder<R> {
    @Keep
    static public final Attribute<Optional<UserId>> USER_ID = AttributeCompat.ofOptional(UserId.class, "user_id", false);
    @Keep
    static public final Attribute<HouseAdRequestData> PARAMS = AttributeCompat.of(HouseAdRequestData.class, "params");
    public GetHouseAdView$Param(Function<AttributeMap, R> endpoint) {
        super(endpoint);
        // Only the user id is given a default. Params gets none, so a caller has to set it before
        // the request is complete.
        putOptional(USER_ID, null);
    }
    /**
     * Takes the request data that a feed entry exposes as houseAd.
     */
    public GetHouseAdView$Param<R> params(HouseAdRequestData value) { put(PARAMS, value); return this; }
    public GetHouseAdView$Param<R> userId(UserId value) { putOptional(USER_ID, value); return this; }
}
