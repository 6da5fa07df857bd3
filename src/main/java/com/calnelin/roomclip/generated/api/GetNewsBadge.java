/*
 * Describes the news badge call, which sends no parameters and gets back a required body holding
 * one integer score. Param only forwards its endpoint function to AbstractBuilder. Response reads
 * the "body" key into Body, and Body unboxes "score" into an int, so a missing score fails
 * construction instead of reading as zero.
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

/**
 * Only a holder for the nested types. It has no members of its own and cannot be instantiated.
 */
public abstract class GetNewsBadge {

    /**
     * Body of the news badge response, carrying a single required score.
     */
    public static final class Body extends AbstractComposite {
        /**
         * Typed as Integer because attribute values are objects. The field below narrows it to int
         * when it is assigned.
         */
        @Keep
        static public final Attribute<Integer> SCORE = AttributeCompat.of(Integer.class, "score");
        @Keep
        static public final DecodeInfo<GetNewsBadge.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsBadge.Body.class, AttributeMap.class);
        /**
         * Declared as a primitive int, so the Integer read below is unboxed; a null value would throw
         * NullPointerException here.
         */
        public final int score;
        @Keep
        public Body(AttributeMap map) {
            super(map);
            score = map.get(SCORE);
        }
    }

    /**
     * This request takes no parameters beyond the endpoint.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * No attributes are seeded, so the map passed to the endpoint stays empty apart from what the
         * builder adds itself.
         */
        public Param(Function<AttributeMap, R> endpoint) {
            super(endpoint);
        }
    }

    /**
     * Envelope for the news badge response. Its body is required, unlike in GetHouseAdView.Response.
     */
    public static final class Response extends AbstractComposite {
        @Keep
        static public final Attribute<GetNewsBadge.Body> BODY = AttributeCompat.of(GetNewsBadge.Body.class, "body");
        /**
         * Matches the one-argument AttributeMap constructor below, the same pattern Body uses one
         * level down.
         */
        @Keep
        static public final DecodeInfo<GetNewsBadge.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsBadge.Response.class, AttributeMap.class);
        public final GetNewsBadge.Body body;
        @Keep
        public Response(AttributeMap map) {
            super(map);
            // A plain get, so no null fallback applies to the badge body.
            body = map.get(BODY);
        }
    }
}
