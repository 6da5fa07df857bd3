/*
 * Holds the request keys and reply type for a house-ad impression report. Param takes the unit,
 * campaign, creative and location of the ad, plus a user id declared as Optional. The caller's
 * function turns the collected AttributeMap into R. Response declares no fields, so decoding a
 * reply yields an object that only wraps the map passed to AbstractComposite.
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

public final class PostHouseAdReportUtilityImpression {

    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * Unlike the other four keys, USER_ID is built with ofOptional and so needs putOptional to
         * write it.
         */
        @Keep
        public static final Attribute<Optional<UserId>> USER_ID = Attribute.ofOptional(UserId.class, "user_id", false);
        @Keep
        public static final Attribute<HouseAdUnitId> UNIT_ID = Attribute.of(HouseAdUnitId.class, "unit_id");
        @Keep
        public static final Attribute<HouseAdCampaignId> CAMPAIGN_ID = Attribute.of(HouseAdCampaignId.class, "campaign_id");
        @Keep
        public static final Attribute<HouseAdCreativeId> CREATIVE_ID = Attribute.of(HouseAdCreativeId.class, "creative_id");
        @Keep
        public static final Attribute<HouseAdLocation> LOCATION = Attribute.of(HouseAdLocation.class, "location");

        public Param(Function<AttributeMap, R> f) {
            super(f);
            // A null seed for user_id gives that key an entry before any setter runs; the four
            // plain keys start with no entry at all.
            putOptional(USER_ID, null);
        }

        /**
         * Replaces the constructor's null seed for user_id, because both write the same key
         * through putOptional.
         */
        public Param<R> userId(UserId v) {
            putOptional(USER_ID, v);
            return this;
        }

        public Param<R> unitId(HouseAdUnitId v) {
            put(UNIT_ID, v);
            return this;
        }

        public Param<R> campaignId(HouseAdCampaignId v) {
            put(CAMPAIGN_ID, v);
            return this;
        }

        public Param<R> creativeId(HouseAdCreativeId v) {
            put(CREATIVE_ID, v);
            return this;
        }

        public Param<R> location(HouseAdLocation v) {
            put(LOCATION, v);
            return this;
        }
    }

    /**
     * With no fields, the reply carries nothing beyond the map held by AbstractComposite.
     */
    public static final class Response extends AbstractComposite {
        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

        @Keep
        public Response(AttributeMap attr) {
            super(attr);
        }
    }
}
