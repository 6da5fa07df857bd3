/*
 * Describes a house ad view request and the creative it returns. Param takes an optional UserId
 * and a required HouseAdRequestData. Response holds an optional Body carrying the ad's unit,
 * campaign and creative ids, two image strings and a click URL. Because BODY itself is Optional,
 * Response.body is null whenever that Optional is empty. A present Body reads all six of its
 * fields directly, none of them optional.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public final class GetHouseAdView {

    public static final class Body extends AbstractComposite {
        @Keep public static final Attribute<HouseAdUnitId> UNIT_ID = Attribute.of(HouseAdUnitId.class, "unit_id");
        @Keep public static final Attribute<HouseAdCampaignId> CAMPAIGN_ID = Attribute.of(HouseAdCampaignId.class, "campaign_id");
        @Keep public static final Attribute<HouseAdCreativeId> CREATIVE_ID = Attribute.of(HouseAdCreativeId.class, "creative_id");
        @Keep public static final Attribute<String> MAIN_IMAGE = Attribute.of(String.class, "main_image");
        @Keep public static final Attribute<String> BADGE_IMAGE = Attribute.of(String.class, "badge_image");
        @Keep public static final Attribute<String> CLICK_URL = Attribute.of(String.class, "click_url");
        @Keep public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);
        public final HouseAdUnitId unitId;
        public final HouseAdCampaignId campaignId;
        public final HouseAdCreativeId creativeId;
        public final String mainImage;
        public final String badgeImage;
        public final String clickUrl;

        @Keep
        public Body(AttributeMap src) {
            // Reads the six required attributes in declaration order into final fields; none is
            // unwrapped, since none is Optional.
            super(src);
            unitId = src.get(UNIT_ID);
            campaignId = src.get(CAMPAIGN_ID);
            creativeId = src.get(CREATIVE_ID);
            mainImage = src.get(MAIN_IMAGE);
            badgeImage = src.get(BADGE_IMAGE);
            clickUrl = src.get(CLICK_URL);
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep public static final Attribute<Optional<Body>> BODY = Attribute.ofOptional(Body.class, "body", false);
        @Keep public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
        public final Body body;

        @Keep
        public Response(AttributeMap src) {
            super(src);
            body = src.get(BODY).orElse(null);
        }
    }

    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep public static final Attribute<Optional<UserId>> USER_ID = Attribute.ofOptional(UserId.class, "user_id", false);
        @Keep public static final Attribute<HouseAdRequestData> PARAMS = Attribute.of(HouseAdRequestData.class, "params");

        public Param(Function<AttributeMap, R> build) {
            super(build);
            // Only USER_ID is seeded here. PARAMS is required and has no default, so it reaches
            // put only through params.
            putOptional(USER_ID, null);
        }

        /**
         * The user id is optional and may be null. Passing null hands putOptional the same value
         * the constructor already used.
         */
        public Param<R> userId(UserId value) {
            putOptional(USER_ID, value);
            return this;
        }

        /**
         * Stores the request data with put. The same HouseAdRequestData type appears as the
         * optional HOUSE_AD in GetHomeScreen.ListedPhotos.
         */
        public Param<R> params(HouseAdRequestData value) {
            put(PARAMS, value);
            return this;
        }
    }
}
