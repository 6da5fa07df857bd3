/*
 * Describes the request that turns a user into a fully registered account by email, and the reply
 * to it. Param is filled with user id, name, email and password. It starts with register_type
 * fixed and with OS and app version empty, and its finished AttributeMap goes to the function
 * given at construction. The reply decodes through Response.DECODE_INFO: Response reads "body" as
 * a Body and Body reads "user_id", so the new id is reached as response.body.userId.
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

public abstract class PromoteUserToDefinitiveRegistrationByEmail {

    /**
     * Decoded result of promoting a user to full registration by email; it carries just the user id.
     */
    public static final class Body extends AbstractComposite {
        /**
         * Uses the same "user_id" key as Param.USER_ID, but the two are separate attribute
         * objects.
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
         * Pairs Body with AttributeMap as its raw type, which matches the constructor above.
         */
        @Keep
        public static final DecodeInfo<PromoteUserToDefinitiveRegistrationByEmail.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PromoteUserToDefinitiveRegistrationByEmail.Body.class, AttributeMap.class);
        /**
         * Final and set only in the constructor, so a Body never changes its id after it is
         * decoded.
         */
        public final UserId userId;
    }

    /**
     * Builder for promoting a user to full registration with an email address, a name and a password.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
        /**
         * Like the other request builders, TOKEN has no setter here and must be supplied outside this
         * class.
         */
        @Keep
        public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");
        /**
         * Name and password are plain Strings; only email has its own Email type.
         */
        @Keep
        public static final Attribute<String> NAME = Attribute.of(String.class, "name");
        @Keep
        public static final Attribute<Email> EMAIL = Attribute.of(Email.class, "email");
        /**
         * Has no default, so the password is present only once password() has been called.
         */
        @Keep
        public static final Attribute<String> PASSWORD = Attribute.of(String.class, "password");
        /**
         * register_type is a constant attribute fixed to "email", which tells this request apart from
         * the Facebook variant.
         */
        @Keep
        public static final Attribute<String> REGISTER_TYPE = Attribute.ofConstant("email", "register_type");
        /**
         * OS and appversion are the only optional attributes in this request; every other
         * attribute is stored with put.
         */
        @Keep
        public static final Attribute<Optional<OSType>> OS = Attribute.ofOptional(OSType.class, "os", false);
        @Keep
        public static final Attribute<Optional<String>> APPVERSION = Attribute.ofOptional(String.class, "appversion", false);

        /**
         * The function receives the finished AttributeMap and produces R, the result handed back
         * to the caller.
         */
        public Param(Function<AttributeMap, R> function) {
            super(function);
            // The constant is stored in the constructor so every request carries it; no setter exists
            // that could change it.
            this.put(REGISTER_TYPE, "email");
            // OS and appversion start as empty optionals so they may be left out; their setters
            // replace the empty value.
            this.putOptional(OS, null);
            this.putOptional(APPVERSION, null);
        }

        /**
         * Takes a plain String, so passing null leaves appversion empty, as the constructor set
         * it.
         */
        public PromoteUserToDefinitiveRegistrationByEmail.Param<R> appversion(String str) {
            this.putOptional(APPVERSION, str);
            return this;
        }

        /**
         * Email is required here, unlike in the Facebook and Twitter requests, so this setter uses
         * put rather than putOptional.
         */
        public PromoteUserToDefinitiveRegistrationByEmail.Param<R> email(Email email) {
            this.put(EMAIL, email);
            return this;
        }

        public PromoteUserToDefinitiveRegistrationByEmail.Param<R> name(String str) {
            this.put(NAME, str);
            return this;
        }

        public PromoteUserToDefinitiveRegistrationByEmail.Param<R> os(OSType osType) {
            this.putOptional(OS, osType);
            return this;
        }

        public PromoteUserToDefinitiveRegistrationByEmail.Param<R> password(String str) {
            this.put(PASSWORD, str);
            return this;
        }

        /**
         * The id of the account being promoted; the reply also returns a user id, in Body.userId.
         */
        public PromoteUserToDefinitiveRegistrationByEmail.Param<R> userId(UserId userId) {
            this.put(USER_ID, userId);
            return this;
        }
    }

    /**
     * Response wrapper whose "body" key decodes into the email-promotion body.
     */
    public static final class Response extends AbstractComposite {
        @Keep
        public static final Attribute<PromoteUserToDefinitiveRegistrationByEmail.Body> BODY = Attribute.of(PromoteUserToDefinitiveRegistrationByEmail.Body.class, "body");

        @Keep
        public Response(AttributeMap attributeMap) {
            super(attributeMap);
            // Reading the body here means callers get the already-decoded user id through body.userId.
            this.body = attributeMap.get(BODY);
        }

        @Keep
        public static final DecodeInfo<PromoteUserToDefinitiveRegistrationByEmail.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PromoteUserToDefinitiveRegistrationByEmail.Response.class, AttributeMap.class);
        /**
         * Final and assigned once in the constructor, from the "body" key.
         */
        public final PromoteUserToDefinitiveRegistrationByEmail.Body body;
    }
}
