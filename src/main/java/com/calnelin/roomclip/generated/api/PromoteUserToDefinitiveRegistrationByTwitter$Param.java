package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calnelin.roomclip.common.apiref.Content;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Request builder for the Twitter promotion call. The finished attribute map is handed to the
 * function given at construction.
 */
public final class PromoteUserToDefinitiveRegistrationByTwitter$Param<R> extends AbstractBuilder<R> {
    @Keep
    @NonNull
    public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
    @Keep
    @NonNull
    public static final Attribute<Optional<Content>> UPLOADFILE = Attribute.ofOptional(Content.class, "uploadFile", false);
    @Keep
    @NonNull
    public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");
    @Keep
    @NonNull
    public static final Attribute<String> NAME = Attribute.of(String.class, "name");
    @Keep
    @NonNull
    public static final Attribute<Optional<Email>> EMAIL = Attribute.ofOptional(Email.class, "email", false);
    /**
     * Constant attribute. Its value is fixed to "twitter" and no setter exists for it.
     */
    @Keep
    @NonNull
    public static final Attribute<String> REGISTER_TYPE = Attribute.ofConstant("twitter", "register_type");
    @Keep
    @NonNull
    public static final Attribute<String> TWITTER_ID = Attribute.of(String.class, "twitter_id");
    @Keep
    @NonNull
    public static final Attribute<Optional<OSType>> OS = Attribute.ofOptional(OSType.class, "os", false);
    @Keep
    @NonNull
    public static final Attribute<Optional<String>> APPVERSION = Attribute.ofOptional(String.class, "appversion", false);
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
    public PromoteUserToDefinitiveRegistrationByTwitter$Param(@NonNull Function<AttributeMap, R> then) {
        super(then);
        put(REGISTER_TYPE, "twitter");
        putOptional(UPLOADFILE, null);
        putOptional(EMAIL, null);
        putOptional(OS, null);
        putOptional(APPVERSION, null);
        putOptional(ACCESS_TOKEN_KEY, null);
        putOptional(ACCESS_TOKEN_SECRET, null);
    }

    @NonNull
    public PromoteUserToDefinitiveRegistrationByTwitter$Param<R> accessTokenKey(@NonNull String accessTokenKey) {
        putOptional(ACCESS_TOKEN_KEY, accessTokenKey);
        return this;
    }

    @NonNull
    public PromoteUserToDefinitiveRegistrationByTwitter$Param<R> accessTokenSecret(@NonNull String accessTokenSecret) {
        putOptional(ACCESS_TOKEN_SECRET, accessTokenSecret);
        return this;
    }

    @NonNull
    public PromoteUserToDefinitiveRegistrationByTwitter$Param<R> appversion(@NonNull String appversion) {
        putOptional(APPVERSION, appversion);
        return this;
    }

    /**
     * Required fields such as name, twitter id, user id and token use put rather than putOptional.
     * TOKEN has no setter in this builder.
     */
    @NonNull
    public PromoteUserToDefinitiveRegistrationByTwitter$Param<R> name(@NonNull String name) {
        put(NAME, name);
        return this;
    }

    @NonNull
    public PromoteUserToDefinitiveRegistrationByTwitter$Param<R> os(@NonNull OSType os) {
        putOptional(OS, os);
        return this;
    }

    @NonNull
    public PromoteUserToDefinitiveRegistrationByTwitter$Param<R> twitterId(@NonNull String twitterId) {
        put(TWITTER_ID, twitterId);
        return this;
    }

    @NonNull
    public PromoteUserToDefinitiveRegistrationByTwitter$Param<R> uploadFile(@NonNull Content uploadFile) {
        putOptional(UPLOADFILE, uploadFile);
        return this;
    }

    @NonNull
    public PromoteUserToDefinitiveRegistrationByTwitter$Param<R> userId(@NonNull UserId userId) {
        put(USER_ID, userId);
        return this;
    }
}
