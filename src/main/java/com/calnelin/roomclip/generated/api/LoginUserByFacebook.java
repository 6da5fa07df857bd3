/*
 * Describes a Facebook-based login call. Param's constructor puts the fixed type "facebook" and
 * null for email and access_token. The setters then overwrite those, and facebookId supplies the
 * one required value. The reply is read as Response, whose body is a Body holding the logged-in
 * userId. Attributes here are created with Attribute directly rather than AttributeCompat.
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

/**
 * Abstract holder for Body, Param and Response.
 */
public abstract class LoginUserByFacebook {

    /**
     * Login result, which carries only the id of the user who was logged in.
     */
    public static final class Body extends AbstractComposite {
        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(
                UserId.class, "user_id");

        @Keep
        public static final DecodeInfo<LoginUserByFacebook.Body, AttributeMap> DECODE_INFO = DecodeInfo
                .fromClass(LoginUserByFacebook.Body.class, AttributeMap.class);

        /**
         * Read with no Optional wrapper, so the field is whatever get returns for user_id.
         */
        public final UserId userId;

        @Keep
        public Body(final AttributeMap src) {
            super(src);

            this.userId = src.get(USER_ID);
        }
    }

    /**
     * Builds a login request whose "type" key is fixed to "facebook".
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * ofConstant ties this key to "facebook", and the constructor must put the same string.
         */
        @Keep
        public static final Attribute<String> TYPE = Attribute.ofConstant(
                "facebook", "type");

        /**
         * Typed as Email rather than String, so email() only accepts an Email value.
         */
        @Keep
        public static final Attribute<Optional<Email>> EMAIL = Attribute.ofOptional(
                Email.class, "email", false);

        /**
         * Plain String, not Optional, so facebookId() writes it with put.
         */
        @Keep
        public static final Attribute<String> FACEBOOK_ID = Attribute.of(
                String.class, "facebook_id");

        /**
         * Optional String with the same false flag as EMAIL.
         */
        @Keep
        public static final Attribute<Optional<String>> ACCESS_TOKEN = Attribute.ofOptional(
                String.class, "access_token", false);

        /**
         * func is passed to AbstractBuilder unchanged and decides what R the finished call yields.
         */
        public Param(final Function<AttributeMap, R> func) {
            super(func);

            // These are written before any setter runs, so a built map always holds type, email and
            // access_token, even when email and access_token are null.
            this.put(TYPE, "facebook");
            // A null optional is put here so that email can be left unset. A later call to email()
            // overwrites it.
            this.putOptional(EMAIL, null);
            this.putOptional(ACCESS_TOKEN, null);
        }

        /**
         * Passing null puts null again, the same entry the constructor wrote.
         */
        public LoginUserByFacebook.Param<R> accessToken(final String value) {
            this.putOptional(ACCESS_TOKEN, value);
            return this;
        }

        public LoginUserByFacebook.Param<R> email(final Email value) {
            this.putOptional(EMAIL, value);
            return this;
        }

        /**
         * facebook_id is a required attribute, and no default is put for it.
         */
        public LoginUserByFacebook.Param<R> facebookId(final String value) {
            // Uses put because FACEBOOK_ID is a plain String attribute, not an Optional one.
            this.put(FACEBOOK_ID, value);
            return this;
        }
    }

    /**
     * Wrapper of the response for a Facebook login, with the result under "body".
     */
    public static final class Response extends AbstractComposite {
        /**
         * Nested composite under "body", with no Optional wrapper.
         */
        @Keep
        public static final Attribute<LoginUserByFacebook.Body> BODY = Attribute.of(
                LoginUserByFacebook.Body.class, "body");

        @Keep
        public static final DecodeInfo<LoginUserByFacebook.Response, AttributeMap> DECODE_INFO = DecodeInfo
                .fromClass(LoginUserByFacebook.Response.class, AttributeMap.class);

        /**
         * Never replaced after construction; userId is reached as body.userId.
         */
        public final LoginUserByFacebook.Body body;

        @Keep
        public Response(final AttributeMap src) {
            super(src);

            // Decoded through LoginUserByFacebook.Body's DECODE_INFO.
            this.body = src.get(BODY);
        }
    }
}
