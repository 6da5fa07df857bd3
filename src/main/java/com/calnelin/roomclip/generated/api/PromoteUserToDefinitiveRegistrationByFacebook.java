/*
 * Describes the request that turns a user into a fully registered account through Facebook, and
 * the reply to it. Param starts with register_type fixed and every optional key empty. Setters
 * then fill user id, name and facebook id, plus optional extras such as an upload file, email or
 * access token. The finished AttributeMap goes to the function given at construction. The reply
 * decodes into Response, which reads "body" as a Body holding the resulting user id.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.common.apiref.Content;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public abstract class PromoteUserToDefinitiveRegistrationByFacebook {

    /**
     * Decoded result of promoting a user to full registration through Facebook; it has the same single
     * user_id field as the email variant.
     */
    public static final class Body extends AbstractComposite {
        /**
         * Read with get in the constructor below; its value type is UserId, the same as
         * Param.USER_ID.
         */
        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");

        @Keep
        public Body(AttributeMap attributeMap) {
            super(attributeMap);
            // The id is read once at construction and exposed as a final field.
            this.userId = attributeMap.get(USER_ID);
        }

        /**
         * Pairs Body with AttributeMap as its raw type, which matches the constructor that takes
         * an AttributeMap.
         */
        @Keep
        public static final DecodeInfo<PromoteUserToDefinitiveRegistrationByFacebook.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PromoteUserToDefinitiveRegistrationByFacebook.Body.class, AttributeMap.class);
        /**
         * Final, so callers see the id that was read when the body was decoded.
         */
        public final UserId userId;
    }

    /**
     * Builder for Facebook promotion; apart from the fixed type, only user_id, name and facebook_id
     * are required.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
        /**
         * The key is the camel-case "uploadFile", unlike the snake_case keys beside it, and
         * uploadFile() writes under it.
         */
        @Keep
        public static final Attribute<Optional<Content>> UPLOADFILE = Attribute.ofOptional(Content.class, "uploadFile", false);
        /**
         * TOKEN has no setter here and is expected to be supplied by the code that runs the request.
         */
        @Keep
        public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");
        @Keep
        public static final Attribute<String> NAME = Attribute.of(String.class, "name");
        /**
         * Optional here, whereas the email request has a required Email attribute under the same
         * key.
         */
        @Keep
        public static final Attribute<Optional<Email>> EMAIL = Attribute.ofOptional(Email.class, "email", false);
        /**
         * register_type is fixed to "facebook" so the server can tell this request apart from the
         * email one.
         */
        @Keep
        public static final Attribute<String> REGISTER_TYPE = Attribute.ofConstant("facebook", "register_type");
        /**
         * Required and stored with put through facebookId; the constructor gives it no default.
         */
        @Keep
        public static final Attribute<String> FACEBOOK_ID = Attribute.of(String.class, "facebook_id");
        @Keep
        public static final Attribute<Optional<String>> GENDER = Attribute.ofOptional(String.class, "gender", false);
        @Keep
        public static final Attribute<Optional<OSType>> OS = Attribute.ofOptional(OSType.class, "os", false);
        @Keep
        public static final Attribute<Optional<String>> APPVERSION = Attribute.ofOptional(String.class, "appversion", false);
        /**
         * A single optional string, whereas the Twitter request splits its credentials into a key
         * and a secret.
         */
        @Keep
        public static final Attribute<Optional<String>> ACCESS_TOKEN = Attribute.ofOptional(String.class, "access_token", false);

        /**
         * The function receives the AttributeMap built by the setters and returns R.
         */
        public Param(Function<AttributeMap, R> function) {
            super(function);
            // The constant type is stored first; after it, every optional key is set to empty so unset
            // fields are still valid.
            this.put(REGISTER_TYPE, "facebook");
            this.putOptional(UPLOADFILE, null);
            this.putOptional(EMAIL, null);
            this.putOptional(GENDER, null);
            this.putOptional(OS, null);
            this.putOptional(APPVERSION, null);
            // GENDER has no setter in this class, so it stays empty unless it is set from outside.
            this.putOptional(ACCESS_TOKEN, null);
        }

        /**
         * Like every optional setter here, it goes through putOptional, so it can be called at any
         * point after construction and replaces the empty default.
         */
        public PromoteUserToDefinitiveRegistrationByFacebook.Param<R> accessToken(String str) {
            this.putOptional(ACCESS_TOKEN, str);
            return this;
        }

        public PromoteUserToDefinitiveRegistrationByFacebook.Param<R> appversion(String str) {
            this.putOptional(APPVERSION, str);
            return this;
        }

        public PromoteUserToDefinitiveRegistrationByFacebook.Param<R> email(Email email) {
            // Email is optional here, unlike the email variant, so passing null leaves it empty.
            this.putOptional(EMAIL, email);
            return this;
        }

        /**
         * Required strings go through put and have no empty default, so they are missing until
         * their setters run.
         */
        public PromoteUserToDefinitiveRegistrationByFacebook.Param<R> facebookId(String str) {
            this.put(FACEBOOK_ID, str);
            return this;
        }

        public PromoteUserToDefinitiveRegistrationByFacebook.Param<R> name(String str) {
            this.put(NAME, str);
            return this;
        }

        public PromoteUserToDefinitiveRegistrationByFacebook.Param<R> os(OSType osType) {
            this.putOptional(OS, osType);
            return this;
        }

        /**
         * Passing null keeps the upload empty, as the constructor set it.
         */
        public PromoteUserToDefinitiveRegistrationByFacebook.Param<R> uploadFile(Content content) {
            this.putOptional(UPLOADFILE, content);
            return this;
        }

        public PromoteUserToDefinitiveRegistrationByFacebook.Param<R> userId(UserId userId) {
            this.put(USER_ID, userId);
            return this;
        }
    }

    /**
     * Response wrapper whose "body" key decodes into the Facebook-promotion body.
     */
    public static final class Response extends AbstractComposite {
        /**
         * Typed as Body, so get returns a decoded Body rather than a nested map.
         */
        @Keep
        public static final Attribute<PromoteUserToDefinitiveRegistrationByFacebook.Body> BODY = Attribute.of(PromoteUserToDefinitiveRegistrationByFacebook.Body.class, "body");

        @Keep
        public Response(AttributeMap attributeMap) {
            super(attributeMap);
            // The body is decoded eagerly, so body.userId is ready as soon as the response is
            // constructed.
            this.body = attributeMap.get(BODY);
        }

        @Keep
        public static final DecodeInfo<PromoteUserToDefinitiveRegistrationByFacebook.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PromoteUserToDefinitiveRegistrationByFacebook.Response.class, AttributeMap.class);
        /**
         * Final and assigned once, from "body", in the constructor.
         */
        public final PromoteUserToDefinitiveRegistrationByFacebook.Body body;
    }
}
