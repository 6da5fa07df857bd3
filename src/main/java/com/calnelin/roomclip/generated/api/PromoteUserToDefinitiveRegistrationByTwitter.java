/*
 * Describes the request that turns a user into a fully registered account through Twitter, and the
 * reply to it. Param fixes register_type and puts every optional key as empty. Its setters then
 * fill user id, name and twitter id, plus an optional upload file, email, OS, app version, and the
 * access token key and secret. The finished AttributeMap goes to the function given at
 * construction. The reply decodes through Response.DECODE_INFO: Response reads "body" as a Body
 * and Body reads "user_id", so the new id is response.body.userId.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import com.calnelin.roomclip.common.apiref.Content;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public abstract class PromoteUserToDefinitiveRegistrationByTwitter {

    /**
     * Response body for promoting a user to definitive registration via Twitter. Its only field is the
     * user id, read from the "user_id" key.
     */
    public static final class Body extends AbstractComposite {
        /**
         * Has the same key and type as Param.USER_ID, but the reply's attribute is a separate
         * object.
         */
        @Keep
        @NonNull
        public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");

        /**
         * Pairs Body with AttributeMap as its raw type, which matches the constructor that takes
         * an AttributeMap.
         */
        @Keep
        @NonNull
        public static final DecodeInfo<PromoteUserToDefinitiveRegistrationByTwitter.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PromoteUserToDefinitiveRegistrationByTwitter.Body.class, AttributeMap.class);

        /**
         * Final and marked NonNull; it holds whatever get returned for user_id.
         */
        @NonNull
        public final UserId userId;

        @Keep
        public Body(@NonNull AttributeMap attributeMap) {
            super(attributeMap);
            // Read once at construction, so the field always reflects the map passed in.
            userId = attributeMap.get(USER_ID);
        }
    }

    /**
     * Request builder for the Twitter promotion call. The finished attribute map is handed to the
     * function given at construction.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep
        @NonNull
        public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
        /**
         * The key keeps the camel-case spelling "uploadFile", which is the key uploadFile() writes
         * under.
         */
        @Keep
        @NonNull
        public static final Attribute<Optional<Content>> UPLOADFILE = Attribute.ofOptional(Content.class, "uploadFile", false);
        @Keep
        @NonNull
        public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");
        @Keep
        @NonNull
        public static final Attribute<String> NAME = Attribute.of(String.class, "name");
        /**
         * Optional here, as in the Facebook request, while the email request requires it.
         */
        @Keep
        @NonNull
        public static final Attribute<Optional<Email>> EMAIL = Attribute.ofOptional(Email.class, "email", false);
        /**
         * Constant attribute. Its value is fixed to "twitter" and no setter exists for it.
         */
        @Keep
        @NonNull
        public static final Attribute<String> REGISTER_TYPE = Attribute.ofConstant("twitter", "register_type");
        /**
         * Required and with no default, so it is absent until twitterId is called.
         */
        @Keep
        @NonNull
        public static final Attribute<String> TWITTER_ID = Attribute.of(String.class, "twitter_id");
        @Keep
        @NonNull
        public static final Attribute<Optional<OSType>> OS = Attribute.ofOptional(OSType.class, "os", false);
        @Keep
        @NonNull
        public static final Attribute<Optional<String>> APPVERSION = Attribute.ofOptional(String.class, "appversion", false);
        /**
         * The key and the secret are separate optional strings, and either one can be set without
         * the other.
         */
        @Keep
        @NonNull
        public static final Attribute<Optional<String>> ACCESS_TOKEN_KEY = Attribute.ofOptional(String.class, "access_token_key", false);
        @Keep
        @NonNull
        public static final Attribute<Optional<String>> ACCESS_TOKEN_SECRET = Attribute.ofOptional(String.class, "access_token_secret", false);

        /**
         * Every optional attribute is put explicitly as absent. This way, keys that are never set
         * still appear in the map as empty rather than missing. The register type is fixed here too,
         * so callers cannot change it.
         */
        public Param(@NonNull Function<AttributeMap, R> then) {
            super(then);
            put(REGISTER_TYPE, "twitter");
            putOptional(UPLOADFILE, null);
            putOptional(EMAIL, null);
            putOptional(OS, null);
            putOptional(APPVERSION, null);
            putOptional(ACCESS_TOKEN_KEY, null);
            putOptional(ACCESS_TOKEN_SECRET, null);
        }

        /**
         * The parameter is marked NonNull, so to leave the key empty a caller skips this setter
         * instead of passing null.
         */
        @NonNull
        public PromoteUserToDefinitiveRegistrationByTwitter.Param<R> accessTokenKey(@NonNull String accessTokenKey) {
            putOptional(ACCESS_TOKEN_KEY, accessTokenKey);
            return this;
        }

        /**
         * Independent of accessTokenKey; setting only one of them leaves the other empty.
         */
        @NonNull
        public PromoteUserToDefinitiveRegistrationByTwitter.Param<R> accessTokenSecret(@NonNull String accessTokenSecret) {
            putOptional(ACCESS_TOKEN_SECRET, accessTokenSecret);
            return this;
        }

        @NonNull
        public PromoteUserToDefinitiveRegistrationByTwitter.Param<R> appversion(@NonNull String appversion) {
            putOptional(APPVERSION, appversion);
            return this;
        }

        /**
         * Only this setter moves email away from the empty default the constructor put.
         */
        @NonNull
        public PromoteUserToDefinitiveRegistrationByTwitter.Param<R> email(@NonNull Email email) {
            putOptional(EMAIL, email);
            return this;
        }

        /**
         * Required fields such as name, twitter id, user id and token use put rather than putOptional.
         * TOKEN has no setter in this builder.
         */
        @NonNull
        public PromoteUserToDefinitiveRegistrationByTwitter.Param<R> name(@NonNull String name) {
            put(NAME, name);
            return this;
        }

        /**
         * Takes an OSType value, the same type the email and Facebook requests use.
         */
        @NonNull
        public PromoteUserToDefinitiveRegistrationByTwitter.Param<R> os(@NonNull OSType os) {
            putOptional(OS, os);
            return this;
        }

        @NonNull
        public PromoteUserToDefinitiveRegistrationByTwitter.Param<R> twitterId(@NonNull String twitterId) {
            put(TWITTER_ID, twitterId);
            return this;
        }

        @NonNull
        public PromoteUserToDefinitiveRegistrationByTwitter.Param<R> uploadFile(@NonNull Content uploadFile) {
            putOptional(UPLOADFILE, uploadFile);
            return this;
        }

        /**
         * The id of the account being promoted; the reply carries a user id back in Body.userId.
         */
        @NonNull
        public PromoteUserToDefinitiveRegistrationByTwitter.Param<R> userId(@NonNull UserId userId) {
            put(USER_ID, userId);
            return this;
        }
    }

    /**
     * Response wrapper that exposes the decoded "body" attribute as a typed Body.
     */
    public static final class Response extends AbstractComposite {
        /**
         * Typed as Body, so get returns the decoded Body instead of a nested map.
         */
        @Keep
        @NonNull
        public static final Attribute<PromoteUserToDefinitiveRegistrationByTwitter.Body> BODY = Attribute.of(PromoteUserToDefinitiveRegistrationByTwitter.Body.class, "body");

        /**
         * Pairs Response with AttributeMap as its raw type, which matches the constructor below.
         */
        @Keep
        @NonNull
        public static final DecodeInfo<PromoteUserToDefinitiveRegistrationByTwitter.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PromoteUserToDefinitiveRegistrationByTwitter.Response.class, AttributeMap.class);

        /**
         * Final and assigned once, in the constructor.
         */
        @NonNull
        public final PromoteUserToDefinitiveRegistrationByTwitter.Body body;

        @Keep
        public Response(@NonNull AttributeMap attributeMap) {
            super(attributeMap);
            // The body is decoded through the map's attribute type. Its value is whatever the map
            // holds under "body".
            body = attributeMap.get(BODY);
        }
    }
}
