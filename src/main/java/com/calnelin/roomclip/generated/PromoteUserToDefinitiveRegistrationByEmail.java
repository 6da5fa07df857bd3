/*
 * Builds the parameters for a request whose register_type is fixed to "email", and reads back the
 * user id the reply holds. The Param constructor writes the fixed register_type and seeds both
 * optional keys with null. After that, the setters fill required keys with put and optional ones
 * with putOptional. On the reply side, Response reads its body key as a nested Body, and Body's
 * constructor reads user_id, so decoding runs from Response to Body to UserId.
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

public final class PromoteUserToDefinitiveRegistrationByEmail {
public static final class Param<R> extends AbstractBuilder<R> {
@Keep
public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");

@Keep
public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

@Keep
public static final Attribute<String> NAME = Attribute.of(String.class, "name");

@Keep
public static final Attribute<Email> EMAIL = Attribute.of(Email.class, "email");

@Keep
public static final Attribute<String> PASSWORD = Attribute.of(String.class, "password");

/**
 * ofConstant pairs this key with the literal "email", and the constructor puts that same literal,
 * so the two strings must change together.
 */
@Keep
public static final Attribute<String> REGISTER_TYPE = Attribute.ofConstant("email", "register_type");

@Keep
public static final Attribute<Optional<OSType>> OS = Attribute.ofOptional(OSType.class, "os", false);

@Keep
public static final Attribute<Optional<String>> APPVERSION = Attribute.ofOptional(String.class, "appversion", false);

public Param(Function<AttributeMap, R> decoder){
    super(decoder);

    // Seeding OS and APPVERSION with null gives each optional key an entry even when the caller
    // never calls os() or appversion(). A later setter call passes the real value for the same
    // key.
    put(REGISTER_TYPE, "email");
    putOptional(OS, null);
    putOptional(APPVERSION, null);
}

/**
 * @param value UserId
 */
public Param<R> userId(UserId value){
    put(USER_ID, value);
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
    put(EMAIL, value);
    return this;
}

/**
 * @param value string
 */
public Param<R> password(String value){
    put(PASSWORD, value);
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

    // Java requires super(attributes) to run first. The final body field is then assigned once
    // from the map and never changes.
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
