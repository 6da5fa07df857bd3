/*
 * Types for a registration call. Param gathers is_provisional, expired_time, token and the
 * optional os and appversion into an AttributeMap, with register_type fixed, and passes the map to
 * the factory to produce R. The reply decodes in layers: Response holds a body attribute with a
 * Body, and Body holds a user_id attribute with a UserId. Each layer reads its field from its own
 * AttributeMap once, in its constructor. DECODE_INFO on Body and on Response ties each class to an
 * AttributeMap source.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public abstract class RegisterUserWithProvisional {

    /**
     * Body of the registration response. It holds only the new user's identifier.
     */
    public static final class Body extends AbstractComposite {

        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");

        @Keep
        public static final DecodeInfo<RegisterUserWithProvisional.Body, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(RegisterUserWithProvisional.Body.class, AttributeMap.class);

        public final UserId userId; // ユーザID

        /**
         * Kept for DecodeInfo.fromClass, which finds this constructor by reflection.
         */
        @Keep
        public Body(AttributeMap attrs) {
            super(attrs);

            // The user id is not checked here, so callers must handle an absent value.
            userId = attrs.get(USER_ID);
        }
    }

    public static final class Param<R> extends AbstractBuilder<R> {

        /**
         * Takes a boxed Integer. No setter limits it to particular values: isProvisional(1) simply
         * stores 1 under is_provisional.
         */
        @Keep
        public static final Attribute<Integer> IS_PROVISIONAL = Attribute.of(Integer.class, "is_provisional");
        /**
         * A constant attribute. The constructor always writes "provisional", and no setter changes it.
         */
        @Keep
        public static final Attribute<String> REGISTER_TYPE = Attribute.ofConstant("provisional", "register_type");
        /**
         * An Integer attribute, so any expiry passed through expiredTime() is bounded by
         * Integer.MAX_VALUE.
         */
        @Keep
        public static final Attribute<Integer> EXPIRED_TIME = Attribute.of(Integer.class, "expired_time");
        @Keep
        public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");
        /**
         * The false flag is passed through to Attribute.ofOptional unchanged.
         */
        @Keep
        public static final Attribute<Optional<OSType>> OS = Attribute.ofOptional(OSType.class, "os", false);
        @Keep
        public static final Attribute<Optional<String>> APPVERSION = Attribute.ofOptional(String.class, "appversion", false);

        /**
         * Fixed and optional entries are set first, so that os() and appversion() only overwrite an
         * entry that already exists.
         */
        public Param(Function<AttributeMap, R> factory) {
            super(factory);

            // Writes the same value the constant attribute declares.
            put(REGISTER_TYPE, "provisional");
            // Starts os as empty, so it can be left out if the caller never sets it.
            putOptional(OS, null);
            putOptional(APPVERSION, null);
        }

        /**
         * The int parameter means null cannot reach this attribute through the setter, unlike
         * token(String).
         */
        public RegisterUserWithProvisional.Param<R> isProvisional(int isProvisional) {
            put(IS_PROVISIONAL, isProvisional);
            return this;
        }

        /**
         * Normally the expired_time that GetProvisionalKeySettings returned.
         */
        public RegisterUserWithProvisional.Param<R> expiredTime(int expiredTime) {
            put(EXPIRED_TIME, expiredTime);
            // 有効期限。
            return this;
        }

        public RegisterUserWithProvisional.Param<R> token(String token) {
            put(TOKEN, token);
            return this;
        }

        /**
         * Passing null here reaches putOptional exactly as the constructor's initial call does.
         */
        public RegisterUserWithProvisional.Param<R> os(OSType os) {
            putOptional(OS, os);
            return this;
        }

        public RegisterUserWithProvisional.Param<R> appversion(String appversion) {
            putOptional(APPVERSION, appversion);
            // APPのバージョン
            return this;
        }
    }

    public static final class Response extends AbstractComposite {

        /**
         * Built from Body.class, so the value read from the map is expected to be an already
         * decoded Body. Java inserts a cast on assignment, so any other object in that slot throws
         * ClassCastException in the constructor.
         */
        @Keep
        public static final Attribute<RegisterUserWithProvisional.Body> BODY = Attribute.of(RegisterUserWithProvisional.Body.class, "body");

        @Keep
        public static final DecodeInfo<RegisterUserWithProvisional.Response, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(RegisterUserWithProvisional.Response.class, AttributeMap.class);

        public final RegisterUserWithProvisional.Body body;

        @Keep
        public Response(AttributeMap attrs) {
            super(attrs);

            // BODY is not optional, so AttributeMap.get returns null for a missing body entry
            // rather than Optional.empty, and body is then null.
            body = attrs.get(BODY);
        }
    }
}
