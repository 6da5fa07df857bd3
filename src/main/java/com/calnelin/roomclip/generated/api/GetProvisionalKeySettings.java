/*
 * Describes the provisional key settings call, which sends no parameters and returns a body with
 * an integer expired_time and a String salt. Unlike the other API types in this package,
 * attributes here are made with Attribute.of instead of AttributeCompat.of. Response decodes the
 * "body" key into Body, whose constructor reads both fields once into final fields.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * Namespace for the nested types. It is never instantiated itself.
 */
public abstract class GetProvisionalKeySettings {

    /**
     * Body of the key settings response. Fields are read once in the constructor and are final.
     */
    public static final class Body extends AbstractComposite {

        @Keep
        public static final Attribute<Integer> EXPIRED_TIME = Attribute.of(Integer.class, "expired_time");
        @Keep
        public static final Attribute<String> SALT = Attribute.of(String.class, "salt");

        @Keep
        public static final DecodeInfo<GetProvisionalKeySettings.Body, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(GetProvisionalKeySettings.Body.class, AttributeMap.class);

        public final int expiredTime; // 有効期限
        public final String salt; // 暗号化ソルト

        @Keep
        public Body(AttributeMap attrs) {
            super(attrs);

            // The field is a primitive int, so a missing or null expired_time fails here with an
            // unboxing error rather than producing zero.
            expiredTime = attrs.get(EXPIRED_TIME);
            // Salt may be null if the attribute map holds no value for it.
            salt = attrs.get(SALT);
        }
    }

    /**
     * Carries no attributes of its own, so the request is sent with an empty parameter map.
     */
    public static final class Param<R> extends AbstractBuilder<R> {

        /**
         * This constructor puts no attributes, unlike the Param builders that put optional
         * defaults in theirs.
         */
        public Param(Function<AttributeMap, R> factory) {
            super(factory);
        }
    }

    /**
     * Top-level reply. Its only content is the required Body under "body", read as
     * response.body.expiredTime and response.body.salt.
     */
    public static final class Response extends AbstractComposite {

        /**
         * Decoded as a nested composite through its own DECODE_INFO.
         */
        @Keep
        public static final Attribute<GetProvisionalKeySettings.Body> BODY = Attribute.of(GetProvisionalKeySettings.Body.class, "body");

        @Keep
        public static final DecodeInfo<GetProvisionalKeySettings.Response, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(GetProvisionalKeySettings.Response.class, AttributeMap.class);

        public final GetProvisionalKeySettings.Body body;

        @Keep
        public Response(AttributeMap attrs) {
            super(attrs);

            // The body is whatever the map returns for "body" and is not checked for null here.
            body = attrs.get(BODY);
        }
    }
}
