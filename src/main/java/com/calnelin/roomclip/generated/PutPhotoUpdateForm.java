/*
 * Builds a request for a photo id with a required list of tag ids and three optional id lists, and
 * decodes a Response that declares no fields of its own. photoId() and tagIds() go through put.
 * The list setters for referer photos, monitors and applied monitors go through putOptional. Each
 * setter returns the builder, so calls chain.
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

import java.util.List;

public final class PutPhotoUpdateForm {
public static final class Param<R> extends AbstractBuilder<R> {
@Keep
public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");

/**
 * ofList types the key as List<TagId> from the element class alone. ofOptionalList wraps such a
 * list type in Optional for the three keys below.
 */
@Keep
public static final Attribute<List<TagId>> TAG_IDS = Attribute.ofList(TagId.class, "tag_ids");

@Keep
public static final Attribute<Optional<List<PhotoId>>> REFERER_PHOTO_IDS = Attribute.ofOptionalList(PhotoId.class, "referer_photo_ids", true);

@Keep
public static final Attribute<Optional<List<MonitorId>>> MONITOR_IDS = Attribute.ofOptionalList(MonitorId.class, "monitor_ids", true);

@Keep
public static final Attribute<Optional<List<MonitorId>>> APPLIED_MONITOR_IDS = Attribute.ofOptionalList(MonitorId.class, "applied_monitor_ids", true);

@Keep
public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

public Param(Function<AttributeMap, R> decoder){
    super(decoder);
}

/**
 * @param value PhotoId
 */
public Param<R> photoId(PhotoId value){
    put(PHOTO_ID, value);
    return this;
}

/**
 * @param value List<TagId>
 */
public Param<R> tagIds(List<TagId> value){
    put(TAG_IDS, value);
    return this;
}

/**
 * @param value List<PhotoId>
 */
public Param<R> refererPhotoIds(List<PhotoId> value){
    putOptional(REFERER_PHOTO_IDS, value);
    return this;
}

/**
 * @param value List<MonitorId>
 */
public Param<R> monitorIds(List<MonitorId> value){
    putOptional(MONITOR_IDS, value);
    return this;
}

/**
 * @param value List<MonitorId>
 */
public Param<R> appliedMonitorIds(List<MonitorId> value){
    // monitorIds and appliedMonitorIds share the MonitorId element type but fill different keys.
    // Swapping the two setters would send the lists under the wrong names with no type error.
    putOptional(APPLIED_MONITOR_IDS, value);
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
