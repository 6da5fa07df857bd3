/*
 * Describes one request as typed keys. Param gathers the request values through chained setters,
 * and each setter hands an Attribute key and its value to the inherited put or putOptional, then
 * returns the same builder. Response is built from the decoded AttributeMap. The decoder function
 * given to Param turns that map into the caller's result type R, so a caller only chains setters
 * on one Param and leaves the decoding to that function.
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

public final class PostUserDevice {
/**
 * Each setter returns this, so calls chain in any order. For example, new
 * Param<>(decoder).userId(id).deviceName(name) ends with both keys set on the one builder.
 */
public static final class Param<R> extends AbstractBuilder<R> {
@Keep
public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");

@Keep
public static final Attribute<DeviceType> CLIENT_TYPE = Attribute.of(DeviceType.class, "client_type");

@Keep
public static final Attribute<String> DEVICE_NAME = Attribute.of(String.class, "device_name");

@Keep
public static final Attribute<String> APP_VERSION = Attribute.of(String.class, "app_version");

/**
 * This is the only key here built through ofOptional, and deviceToken() is the only setter that
 * uses putOptional; every other setter uses put.
 */
@Keep
public static final Attribute<Optional<String>> DEVICE_TOKEN = Attribute.ofOptional(String.class, "device_token", true);

@Keep
public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

public Param(Function<AttributeMap, R> decoder){
    super(decoder);
}

/**
 * @param value UserId
 */
public Param<R> userId(UserId value){
    put(USER_ID, value);
    return this;
}

/**
 * @param value DeviceType
 */
public Param<R> clientType(DeviceType value){
    put(CLIENT_TYPE, value);
    return this;
}

/**
 * @param value string
 */
public Param<R> deviceName(String value){
    put(DEVICE_NAME, value);
    return this;
}

/**
 * @param value string
 */
public Param<R> appVersion(String value){
    put(APP_VERSION, value);
    return this;
}

/**
 * 端末トークン
 * @param value string
 */
public Param<R> deviceToken(String value){
    putOptional(DEVICE_TOKEN, value);
    return this;
}}

public static final class Response extends AbstractComposite {
@Keep
public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
@Keep
public Response(AttributeMap attributes){
    super(attributes);
}}
}
