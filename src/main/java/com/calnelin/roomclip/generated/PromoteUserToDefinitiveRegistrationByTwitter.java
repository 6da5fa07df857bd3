/*
 * Builds the parameters for a request whose register_type is fixed to "twitter", and decodes a
 * reply that holds a user id. The constructor writes that constant and seeds six optional keys
 * with null: upload file, email, OS, app version, access token key and access token secret. The
 * setters then use put for required values and putOptional for optional ones, each returning the
 * builder. Response reads its body key into a nested Body, and Body reads user_id, so a reply
 * decodes from Response down to UserId.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.generated.api.Email;
import com.calnelin.roomclip.common.apiref.Content;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public final class PromoteUserToDefinitiveRegistrationByTwitter {
/**
 * Required keys go through put and optional keys through putOptional. Each setter returns this, so
 * calls chain in any order.
 */
public static final class Param<R> extends AbstractBuilder<R> {
@Keep
public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");

@Keep
public static final Attribute<Optional<Content>> UPLOADFILE = Attribute.ofOptional(Content.class, "uploadFile", false);

@Keep
public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

@Keep
public static final Attribute<String> NAME = Attribute.of(String.class, "name");

@Keep
public static final Attribute<Optional<Email>> EMAIL = Attribute.ofOptional(Email.class, "email", false);

/**
 * The literal "twitter" here must match the one the constructor puts under REGISTER_TYPE.
 */
@Keep
public static final Attribute<String> REGISTER_TYPE = Attribute.ofConstant("twitter", "register_type");

@Keep
public static final Attribute<String> TWITTER_ID = Attribute.of(String.class, "twitter_id");

@Keep
public static final Attribute<Optional<OSType>> OS = Attribute.ofOptional(OSType.class, "os", false);

@Keep
public static final Attribute<Optional<String>> APPVERSION = Attribute.ofOptional(String.class, "appversion", false);

/**
 * The access token key and secret are separate optional keys, each set through its own setter.
 * Setting one leaves the other at the null the constructor seeded.
 */
@Keep
public static final Attribute<Optional<String>> ACCESS_TOKEN_KEY = Attribute.ofOptional(String.class, "access_token_key", false);

@Keep
public static final Attribute<Optional<String>> ACCESS_TOKEN_SECRET = Attribute.ofOptional(String.class, "access_token_secret", false);

/**
 * Seeding each optional key with null gives it an entry before any setter runs. A later call such
 * as os(value) passes the real value for the same key.
 */
public Param(Function<AttributeMap, R> decoder){
    super(decoder);

    put(REGISTER_TYPE, "twitter");
    putOptional(UPLOADFILE, null);
    putOptional(EMAIL, null);
    putOptional(OS, null);
    putOptional(APPVERSION, null);
    putOptional(ACCESS_TOKEN_KEY, null);
    putOptional(ACCESS_TOKEN_SECRET, null);
}

/**
 * @param value UserId
 */
public Param<R> userId(UserId value){
    put(USER_ID, value);
    return this;
}

/**
 * @param value Content
 */
public Param<R> uploadFile(Content value){
    putOptional(UPLOADFILE, value);
    return this;
}

/**
 * @param value string
 */
public Param<R> name(String value){
    put(NAME, value);
    return this;
}

/**
 * twitterID
 * @param value string
 */
public Param<R> twitterId(String value){
    put(TWITTER_ID, value);
    return this;
}

/**
 * OS
 * @param value OSType
 */
public Param<R> os(OSType value){
    putOptional(OS, value);
    return this;
}

/**
 * アプリバージョン
 * @param value string
 */
public Param<R> appversion(String value){
    putOptional(APPVERSION, value);
    return this;
}

/**
 * accesstokenkey
 * @param value string
 */
public Param<R> accessTokenKey(String value){
    putOptional(ACCESS_TOKEN_KEY, value);
    return this;
}

/**
 * accesstokensecret
 * @param value string
 */
public Param<R> accessTokenSecret(String value){
    putOptional(ACCESS_TOKEN_SECRET, value);
    return this;
}}

public static final class Response extends AbstractComposite {
@Keep
public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");

@Keep
public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
public final Body body;

@Keep
public Response(AttributeMap attributes){
    super(attributes);

    body = attributes.get(BODY);
}}

public static final class Body extends AbstractComposite {
@Keep
public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");

@Keep
public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);
public final UserId userId;

@Keep
public Body(AttributeMap attributes){
    super(attributes);

    // Body reads only the user_id key. Together with Response.body, this field gives callers the
    // user id with no further lookups.
    userId = attributes.get(USER_ID);
}}
}
