/*
 * Builds the parameters for a request whose register_type is fixed to "facebook", and decodes a
 * reply that holds a user id. The constructor writes that constant and seeds all six optional keys
 * with null: upload file, email, gender, OS, app version and access token. The setters then put
 * required values and putOptional optional ones, each returning the builder for chaining. Response
 * reads its body key into a Body, and Body reads user_id, so a reply decodes from Response down to
 * UserId.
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

public final class PromoteUserToDefinitiveRegistrationByFacebook {
/**
 * Required keys are set with put and optional ones with putOptional. Each setter returns this, so
 * calls chain.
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

/**
 * Email is optional for this request: EMAIL is built with ofOptional and email() uses putOptional.
 * In the email-registration builder, the same key is required and set with put.
 */
@Keep
public static final Attribute<Optional<Email>> EMAIL = Attribute.ofOptional(Email.class, "email", false);

/**
 * The literal "facebook" appears both here and in the constructor's put call, and the two must
 * stay equal.
 */
@Keep
public static final Attribute<String> REGISTER_TYPE = Attribute.ofConstant("facebook", "register_type");

@Keep
public static final Attribute<String> FACEBOOK_ID = Attribute.of(String.class, "facebook_id");

@Keep
public static final Attribute<Optional<String>> GENDER = Attribute.ofOptional(String.class, "gender", false);

@Keep
public static final Attribute<Optional<OSType>> OS = Attribute.ofOptional(OSType.class, "os", false);

@Keep
public static final Attribute<Optional<String>> APPVERSION = Attribute.ofOptional(String.class, "appversion", false);

@Keep
public static final Attribute<Optional<String>> ACCESS_TOKEN = Attribute.ofOptional(String.class, "access_token", false);

/**
 * Setting every optional key to null first gives each one an entry before any setter runs. A
 * setter called later, for example gender(value), passes its value for the same GENDER key.
 */
public Param(Function<AttributeMap, R> decoder){
    super(decoder);

    put(REGISTER_TYPE, "facebook");
    putOptional(UPLOADFILE, null);
    putOptional(EMAIL, null);
    putOptional(GENDER, null);
    putOptional(OS, null);
    putOptional(APPVERSION, null);
    putOptional(ACCESS_TOKEN, null);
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
 * @param value Email
 */
public Param<R> email(Email value){
    putOptional(EMAIL, value);
    return this;
}

/**
 * facebook_id
 * @param value string
 */
public Param<R> facebookId(String value){
    put(FACEBOOK_ID, value);
    return this;
}

/**
 * gender
 * @param value string
 */
public Param<R> gender(String value){
    putOptional(GENDER, value);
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
 * アクセストークン
 * @param value string
 */
public Param<R> accessToken(String value){
    putOptional(ACCESS_TOKEN, value);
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

    // Java requires super(attributes) before the field assignment. body is read once here, and the
    // final field keeps that Body for the object's lifetime.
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

    userId = attributes.get(USER_ID);
}}
}
