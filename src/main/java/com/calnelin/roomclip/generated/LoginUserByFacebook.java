/*
 * Request and reply types for a login by Facebook identity. Param builds the request: its
 * constructor fixes type to "facebook" and puts empty email and access token entries, and the
 * setters supply the Facebook id and replace those optional entries. Response decodes a required
 * body whose only field is the user id.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.generated.api.Email;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public final class LoginUserByFacebook {

    /**
     * Holds the required user_id read from the bundle, which is the only value this reply body
     * carries.
     */
    public static final class Body extends AbstractComposite
    {
        @Keep
        public static final Attribute<UserId> USER_ID =
                Attribute.of(UserId.class, "user_id");
        public final UserId userId;

        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Body.class, AttributeMap.class);

        @Keep
        public Body(AttributeMap bundle)
        {
            super(bundle);
            userId = bundle.get(USER_ID);
        }
    }

    public static final class Response extends AbstractComposite
    {
        @Keep
        public static final Attribute<Body> BODY =
                Attribute.of(Body.class, "body");
        public final Body body;

        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Response.class, AttributeMap.class);

        @Keep
        public Response(AttributeMap bundle)
        {
            super(bundle);
            body = bundle.get(BODY);
        }
    }

    public static final class Param<R> extends AbstractBuilder<R>
    {
        /**
         * Constant attribute whose value is the same string the constructor puts under it, so
         * change both together.
         */
        @Keep
        public static final Attribute<String> TYPE =
                Attribute.ofConstant("facebook", "type");

        @Keep
        public static final Attribute<Optional<Email>> EMAIL =
                Attribute.ofOptional(Email.class, "email", false);

        @Keep
        public static final Attribute<String> FACEBOOK_ID =
                Attribute.of(String.class, "facebook_id");

        @Keep
        public static final Attribute<Optional<String>> ACCESS_TOKEN =
                Attribute.ofOptional(String.class, "access_token", false);

        public Param(Function<AttributeMap, R> factory)
        {
            super(factory);
            // These presets run before any setter. A request built without email() or
            // accessToken() has still had putOptional called with null for both, while facebook_id
            // stays unset until facebookId() is called.
            put(TYPE, "facebook");
            putOptional(EMAIL, null);
            putOptional(ACCESS_TOKEN, null);
        }

        public Param<R> email(Email email)
        {
            putOptional(EMAIL, email);
            return this;
        }

        /**
         * facebook_id is the only request attribute the caller sets that is declared with
         * Attribute.of rather than ofOptional.
         */
        public Param<R> facebookId(String facebookId)
        {
            put(FACEBOOK_ID, facebookId);
            return this;
        }

        public Param<R> accessToken(String accessToken)
        {
            // Passing null here makes the same putOptional call with null that the constructor
            // already made.
            putOptional(ACCESS_TOKEN, accessToken);
            return this;
        }
    }

}
