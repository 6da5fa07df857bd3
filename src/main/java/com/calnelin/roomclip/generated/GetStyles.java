/*
 * Decodes the style-list response, a required list of Body entries that each pair a numeric
 * style_id with a StyleType value. Param declares no attributes of its own. The request therefore
 * carries only what AbstractBuilder supplies, and the Function maps that to R.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

import java.util.List;

public final class GetStyles {

    public static final class Body extends AbstractComposite {
        @Keep
        public static final Attribute<Integer> STYLE_ID = Attribute.of(Integer.class, "style_id");
        @Keep
        public static final Attribute<StyleType> VALUE = Attribute.of(StyleType.class, "value");

        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

        public final int styleId;
        public final StyleType value;

        @Keep
        public Body(AttributeMap map) {
            super(map);
            // styleId is a primitive int, so a null style_id would throw NullPointerException on
            // unboxing.
            styleId = map.get(STYLE_ID);
            value = map.get(VALUE);
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep
        public static final Attribute<List<Body>> BODY = Attribute.ofList(Body.class, "body");

        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final List<Body> body;

        @Keep
        public Response(AttributeMap map) {
            super(map);
            body = map.get(BODY);
        }
    }

    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * There are no setters; the constructor only hands f to AbstractBuilder.
         */
        public Param(Function<AttributeMap, R> f) {
            super(f);
        }
    }
}
