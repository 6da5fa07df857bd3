/*
 * Describes the request and reply for signing a user in with Twitter credentials. Param gathers
 * request values under its Attribute keys, and the AttributeMap-to-R function passed to its
 * constructor goes to AbstractBuilder. Each setter returns the same builder, so calls can be
 * chained. The reply is read from an AttributeMap into a Response that holds one Body, and the
 * Body holds the UserId.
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

public final class LoginUserByTwitter {
    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep
        public static final Attribute<String> TYPE = Attribute.ofConstant("twitter", "type");
        @Keep
        public static final Attribute<String> TWITTER_ID = Attribute.of(String.class, "twitter_id");
        @Keep
        public static final Attribute<Optional<String>> ACCESS_TOKEN_KEY = Attribute.ofOptional(String.class, "access_token_key", false);
        @Keep
        public static final Attribute<Optional<String>> ACCESS_TOKEN_SECRET = Attribute.ofOptional(String.class, "access_token_secret", false);

        public Param(Function<AttributeMap, R> constructor) {
            super(constructor);
            // The type attribute is filled with the same "twitter" value it was declared with, so
            // every Param carries it without the caller setting it.
            put(TYPE, "twitter");
            // Both token attributes start out holding null, so a Param built without
            // accessTokenKey or accessTokenSecret still has an entry for each. The twitter_id has
            // no default and is set only through twitterId.
            putOptional(ACCESS_TOKEN_KEY, null);
            putOptional(ACCESS_TOKEN_SECRET, null);
        }

        /**
         * Chaining works because each setter returns this, e.g. new
         * Param<>(f).twitterId(id).accessTokenKey(k).
         */
        public Param<R> twitterId(String value) {
            put(TWITTER_ID, value);
            return this;
        }

        public Param<R> accessTokenKey(String value) {
            putOptional(ACCESS_TOKEN_KEY, value);
            return this;
        }

        public Param<R> accessTokenSecret(String value) {
            putOptional(ACCESS_TOKEN_SECRET, value);
            return this;
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep
        public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");

        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final Body body;

        @Keep
        public Response(AttributeMap map) {
            super(map);
            body = map.get(BODY);
        }
    }

    public static final class Body extends AbstractComposite {
        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");

        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

        public final UserId userId;

        @Keep
        public Body(AttributeMap map) {
            super(map);
            userId = map.get(USER_ID);
        }
    }
}
