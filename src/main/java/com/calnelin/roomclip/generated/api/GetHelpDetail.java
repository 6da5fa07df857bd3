/*
 * Defines the help-detail call, which fetches one help entry by its id. Param carries the single
 * required help id into the request map, and the callback turns that map into R. The reply decodes
 * as Response, whose required body attribute yields a Body holding the category name and
 * description.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * Holds the nested types only and is never instantiated.
 */
public abstract class GetHelpDetail {

    /**
     * Help entry contents; both fields are required strings read straight from the map.
     */
    public static final class Body extends AbstractComposite {

        /**
         * Neither attribute is Optional, so Body has no nullable fields and nothing is read with
         * orElse.
         */
        @Keep
        public static final Attribute<String> CATEGORY_NAME = AttributeCompat.of(String.class, "category_name");

        @Keep
        public static final Attribute<String> DESCRIPTION = AttributeCompat.of(String.class, "description");

        /**
         * Pairs Body with AttributeMap as its input, in line with the constructor below.
         */
        @Keep
        public static final DecodeInfo<GetHelpDetail.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHelpDetail.Body.class, AttributeMap.class);

        public final String categoryName;

        public final String description;

        @Keep
        public Body(AttributeMap map) {
            // The superclass keeps the map, then both fields are read with no fallback.
            super(map);
            categoryName = map.get(CATEGORY_NAME);
            description = map.get(DESCRIPTION);
        }

    }

    /**
     * Request builder for one help entry; HELP_ID is required and has no default, so helpId must be
     * called.
     */
    public static final class Param<R> extends AbstractBuilder<R> {

        @Keep
        public static final Attribute<HelpId> HELP_ID = AttributeCompat.of(HelpId.class, "help_id");

        /**
         * No optional keys exist here, so the constructor adds nothing to the map.
         */
        public Param(@Nullable Function<AttributeMap, R> callback) {
            super(callback);
        }

        /**
         * This is the only setter, and without it the request map has no help_id entry because the
         * constructor seeds none.
         */
        public GetHelpDetail.Param<R> helpId(final HelpId value) {
            put(HELP_ID, value);
            return this;
        }

    }

    /**
     * Wraps the help entry; unlike the favorite-tags response, the body is required here.
     */
    public static final class Response extends AbstractComposite {

        @Keep
        public static final Attribute<GetHelpDetail.Body> BODY = AttributeCompat.of(GetHelpDetail.Body.class, "body");

        /**
         * Follows the same pattern as Body: the class is paired with AttributeMap as the type it
         * is decoded from.
         */
        @Keep
        public static final DecodeInfo<GetHelpDetail.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHelpDetail.Response.class, AttributeMap.class);

        public final GetHelpDetail.Body body;

        @Keep
        public Response(AttributeMap map) {
            super(map);
            // Read without an Optional fallback, so this field is never assigned a fallback null.
            body = map.get(BODY);
        }

    }
}
