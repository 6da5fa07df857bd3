/*
 * Models a help-detail lookup: Param records a single HelpId, and Response wraps one Body whose
 * constructor reads a category name and a description from its AttributeMap. Every attribute here
 * is declared with Attribute.of, so no field is unwrapped from an Optional, and Param's
 * constructor seeds no defaults.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public final class GetHelpDetail {

    public static final class Body extends AbstractComposite {
        @Keep public static final Attribute<String> CATEGORY_NAME = Attribute.of(String.class, "category_name");
        @Keep public static final Attribute<String> DESCRIPTION = Attribute.of(String.class, "description");
        @Keep public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);
        public final String categoryName;
        public final String description;

        @Keep
        public Body(AttributeMap src) {
            super(src);
            categoryName = src.get(CATEGORY_NAME);
            description = src.get(DESCRIPTION);
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");
        @Keep public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
        public final Body body;

        @Keep
        public Response(AttributeMap src) {
            super(src);
            body = src.get(BODY);
        }
    }

    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep public static final Attribute<HelpId> HELP_ID = Attribute.of(HelpId.class, "help_id");

        public Param(Function<AttributeMap, R> build) {
            super(build);
        }

        /**
         * Stores the id under HELP_ID with put rather than putOptional. It returns this so calls
         * can be chained on the same builder.
         */
        public Param<R> helpId(HelpId value) {
            put(HELP_ID, value);
            return this;
        }
    }
}
