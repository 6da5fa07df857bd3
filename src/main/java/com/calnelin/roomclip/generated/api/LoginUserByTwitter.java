/*
 * Builds a Twitter login request and decodes its reply, both as maps of keyed attributes. Param
 * stores attributes through its AbstractBuilder base. Its constructor presets the type key and two
 * empty token optionals, so a caller only has to add twitter_id and any tokens before the supplied
 * function turns the collected AttributeMap into an R. On the way back, Response reads its body
 * attribute as a Body, and Body reads the single user_id. The static Attribute and DecodeInfo
 * fields are the shared key set that both directions use.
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
 * Abstract and without members of its own, so it is never instantiated; it only groups Body, Param
 * and Response under one name.
 */
public abstract class LoginUserByTwitter {

    /**
     * Login result, which carries only the id of the user who was logged in.
     */
    public static final class Body extends AbstractComposite {
        /**
         * Declared with Attribute.of rather than ofOptional, so the constructor stores whatever
         * get returns without unwrapping an Optional.
         */
        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(
                UserId.class, "user_id");

        @Keep
        public static final DecodeInfo<LoginUserByTwitter.Body, AttributeMap> DECODE_INFO = DecodeInfo
                .fromClass(LoginUserByTwitter.Body.class, AttributeMap.class);

        public final UserId userId;

        @Keep
        public Body(final AttributeMap src) {
            // The whole map goes to the superclass first, and only then is userId read from it.
            super(src);

            this.userId = src.get(USER_ID);
        }
    }

    /**
     * Builds a login request whose "type" key is fixed to "twitter". The key and the secret are both
     * optional.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * ofConstant ties this key to "twitter", and the constructor must put the same string.
         */
        @Keep
        public static final Attribute<String> TYPE = Attribute.ofConstant(
                "twitter", "type");

        /**
         * Unlike the two tokens, this key gets no value in the constructor, so it stays unset
         * until twitterId is called.
         */
        @Keep
        public static final Attribute<String> TWITTER_ID = Attribute.of(
                String.class, "twitter_id");

        @Keep
        public static final Attribute<Optional<String>> ACCESS_TOKEN_KEY = Attribute.ofOptional(
                String.class, "access_token_key", false);

        @Keep
        public static final Attribute<Optional<String>> ACCESS_TOKEN_SECRET = Attribute.ofOptional(
                String.class, "access_token_secret", false);

        /**
         * The function is handed to AbstractBuilder and decides what R the finished set of
         * attributes becomes, for example a request object or a call.
         */
        public Param(final Function<AttributeMap, R> func) {
            super(func);

            // These defaults come first so that both token fields are present as empty optionals until
            // their setters are called.
            this.put(TYPE, "twitter");
            this.putOptional(ACCESS_TOKEN_KEY, null);
            this.putOptional(ACCESS_TOKEN_SECRET, null);
        }

        /**
         * A null value leaves the optional empty, the same as the default.
         */
        public LoginUserByTwitter.Param<R> accessTokenKey(final String value) {
            this.putOptional(ACCESS_TOKEN_KEY, value);
            return this;
        }

        /**
         * Follows the same null rule as accessTokenKey, so null leaves the secret empty. Each
         * setter returns this, so a full request reads new
         * Param<>(f).twitterId(id).accessTokenKey(k).accessTokenSecret(s).
         */
        public LoginUserByTwitter.Param<R> accessTokenSecret(final String value) {
            this.putOptional(ACCESS_TOKEN_SECRET, value);
            return this;
        }

        /**
         * twitter_id is required, and the constructor puts no default for it.
         */
        public LoginUserByTwitter.Param<R> twitterId(final String value) {
            this.put(TWITTER_ID, value);
            return this;
        }
    }

    /**
     * Wrapper of the response for a Twitter login, with the result under "body".
     */
    public static final class Response extends AbstractComposite {
        @Keep
        public static final Attribute<LoginUserByTwitter.Body> BODY = Attribute.of(
                LoginUserByTwitter.Body.class, "body");

        @Keep
        public static final DecodeInfo<LoginUserByTwitter.Response, AttributeMap> DECODE_INFO = DecodeInfo
                .fromClass(LoginUserByTwitter.Response.class, AttributeMap.class);

        /**
         * The only payload is Body.userId, so a caller reads the logged-in user as
         * response.body.userId.
         */
        public final LoginUserByTwitter.Body body;

        @Keep
        public Response(final AttributeMap src) {
            super(src);

            // Decoded through LoginUserByTwitter.Body's DECODE_INFO.
            this.body = src.get(BODY);
        }
    }
}
