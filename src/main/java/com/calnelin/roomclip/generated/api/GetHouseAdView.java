/*
 * Models one house ad request and its reply as attribute-keyed types. Param gathers the request:
 * its constructor puts user_id as an empty optional, and params(...) and userId(...) write further
 * entries into the map that the endpoint function turns into R. On the way back, Response is built
 * from an AttributeMap and reads the optional "body" key. When that key is present, its value is a
 * Body whose constructor pulls six attributes out of its own map. Each Attribute constant pairs a
 * Java type with a wire key and is the key passed to get, put and putOptional.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Never instantiated. It only groups the Body, Param and Response types of this one call.
 */
public abstract class GetHouseAdView {

    /**
     * Decoded house ad creative. Every field is required, so a partial ad is never held in a
     * constructed instance.
     */
    public static final class Body extends AbstractComposite {
        @Keep
        static public final Attribute<HouseAdUnitId> UNIT_ID = AttributeCompat.of(HouseAdUnitId.class, "unit_id");
        @Keep
        static public final Attribute<HouseAdCampaignId> CAMPAIGN_ID = AttributeCompat.of(HouseAdCampaignId.class, "campaign_id");
        @Keep
        static public final Attribute<HouseAdCreativeId> CREATIVE_ID = AttributeCompat.of(HouseAdCreativeId.class, "creative_id");
        @Keep
        static public final Attribute<String> MAIN_IMAGE = AttributeCompat.of(String.class, "main_image");
        @Keep
        static public final Attribute<String> BADGE_IMAGE = AttributeCompat.of(String.class, "badge_image");
        @Keep
        static public final Attribute<String> CLICK_URL = AttributeCompat.of(String.class, "click_url");
        @Keep
        static public final DecodeInfo<GetHouseAdView.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHouseAdView.Body.class, AttributeMap.class);
        /**
         * The three ids use separate wrapper types rather than raw strings, so the compiler stops
         * one from being assigned where another is expected.
         */
        public final HouseAdUnitId unitId;
        public final HouseAdCampaignId campaignId;
        public final HouseAdCreativeId creativeId;
        public final String mainImage;
        public final String badgeImage;
        public final String clickUrl;
        @Keep
        public Body(AttributeMap map) {
            super(map);
            // These are read with plain gets, so any absent key is left to AttributeMap's handling of
            // required attributes.
            unitId = map.get(UNIT_ID);
            campaignId = map.get(CAMPAIGN_ID);
            creativeId = map.get(CREATIVE_ID);
            mainImage = map.get(MAIN_IMAGE);
            badgeImage = map.get(BADGE_IMAGE);
            clickUrl = map.get(CLICK_URL);
        }
    }

    /**
     * Request builder for one house ad view. The params attribute is required, while the user id is
     * optional.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep
        static public final Attribute<Optional<UserId>> USER_ID = AttributeCompat.ofOptional(UserId.class, "user_id", false);
        @Keep
        static public final Attribute<HouseAdRequestData> PARAMS = AttributeCompat.of(HouseAdRequestData.class, "params");
        /**
         * The endpoint maps an AttributeMap to R and is handed to AbstractBuilder. The setters
         * below return this so they can be chained, as in new
         * Param<>(endpoint).params(data).userId(id).
         */
        public Param(Function<AttributeMap, R> endpoint) {
            super(endpoint);
            // Only the user id is given a default. Params gets none, so a caller has to set it before
            // the request is complete.
            putOptional(USER_ID, null);
        }
        /**
         * Takes the request data that a feed entry exposes as houseAd.
         */
        public GetHouseAdView.Param<R> params(HouseAdRequestData value) { put(PARAMS, value); return this; }
        /**
         * Overwrites the null default put in the constructor. Passing null puts user_id back in
         * the same state as never calling this.
         */
        public GetHouseAdView.Param<R> userId(UserId value) { putOptional(USER_ID, value); return this; }
    }

    /**
     * The house ad response. Its body is optional and becomes null when no ad is returned.
     */
    public static final class Response extends AbstractComposite {
        @Keep
        static public final Attribute<Optional<GetHouseAdView.Body>> BODY = AttributeCompat.ofOptional(GetHouseAdView.Body.class, "body", false);
        @Keep
        static public final DecodeInfo<GetHouseAdView.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHouseAdView.Response.class, AttributeMap.class);
        /**
         * Declared as a plain Body even though BODY is an Optional attribute. The unwrapping
         * happens once, in the constructor.
         */
        public final GetHouseAdView.Body body;
        @Keep
        public Response(AttributeMap map) {
            super(map);
            // A null body means no ad. Callers should skip the slot rather than fail.
            body = map.get(BODY).orElse(null);
        }
    }
}
