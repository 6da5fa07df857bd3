/*
 * Builds a request that carries one boolean show flag, and decodes a Response that declares no
 * fields of its own. show() puts the value under the "show" key and returns the builder for
 * chaining.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public final class PutPhotoLocationMarkerButton {
public static final class Param<R> extends AbstractBuilder<R> {
@Keep
public static final Attribute<Boolean> SHOW = Attribute.of(Boolean.class, "show");

@Keep
public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

public Param(Function<AttributeMap, R> decoder){
    super(decoder);
}

/**
 * Mapping location marker with Show: true / Hide: false
 * @param value boolean
 */
public Param<R> show(boolean value){
    // The primitive boolean is boxed to Boolean to match Attribute<Boolean>. For example,
    // show(false) passes Boolean.FALSE to put under "show".
    put(SHOW, value);
    return this;
}}

public static final class Response extends AbstractComposite {
/**
 * DECODE_INFO links Response to AttributeMap, the same type its constructor accepts.
 */
@Keep
public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
@Keep
public Response(AttributeMap attributes){
    super(attributes);
}}
}
