/*
 * Builds the parameters for a request whose register_type is fixed to "provisional", and decodes a
 * reply into a user id. The constructor writes that constant and seeds the OS and app-version keys
 * with null. Setters for is_provisional, expired_time and token then use put, and setters for os
 * and appversion use putOptional, each returning the builder. Response reads its body key into a
 * Body, and Body's constructor reads user_id.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public final class RegisterUserWithProvisional {
public static final class Param<R> extends AbstractBuilder<R> {
/**
 * is_provisional is typed Integer, not Boolean, so isProvisional(int) sends a number. The int
 * argument is boxed to match the key type; for example, isProvisional(1) passes Integer 1 to put.
 */
@Keep
public static final Attribute<Integer> IS_PROVISIONAL = Attribute.of(Integer.class, "is_provisional");

@Keep
public static final Attribute<String> REGISTER_TYPE = Attribute.ofConstant("provisional", "register_type");

@Keep
public static final Attribute<Integer> EXPIRED_TIME = Attribute.of(Integer.class, "expired_time");

@Keep
public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

@Keep
public static final Attribute<Optional<OSType>> OS = Attribute.ofOptional(OSType.class, "os", false);

@Keep
public static final Attribute<Optional<String>> APPVERSION = Attribute.ofOptional(String.class, "appversion", false);

public Param(Function<AttributeMap, R> decoder){
    super(decoder);

    // Writes the "provisional" literal to match the ofConstant key above. Then it seeds OS and
    // APPVERSION with null, so each has an entry before os() or appversion() is called.
    put(REGISTER_TYPE, "provisional");
    putOptional(OS, null);
    putOptional(APPVERSION, null);
}

/**
 * @param value int
 */
public Param<R> isProvisional(int value){
    put(IS_PROVISIONAL, value);
    return this;
}

/**
 * @param value int
 */
public Param<R> expiredTime(int value){
    // The int is boxed to Integer for the expired_time key, and no range is checked here.
    put(EXPIRED_TIME, value);
    return this;
}

/**
 * @param value string
 */
public Param<R> token(String value){
    put(TOKEN, value);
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
