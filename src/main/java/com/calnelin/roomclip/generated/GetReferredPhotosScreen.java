/*
 * Describes one page of the referred-photos call. Param carries a required photo_id and an
 * optional next_cursor_mark. Response decodes a Body holding a list of photo entries and a
 * photo_count, plus a cursor. Param and Response both use the key next_cursor_mark with Integer
 * type, so a value read from one Response can be passed straight to nextCursorMark on the next
 * Param. Photos, Body and Response each read all of their fields once, in the constructor.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public final class GetReferredPhotosScreen {
    public static final class Photos extends AbstractComposite {
        @Keep public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
        @Keep public static final Attribute<Image> PHOTO_IMAGE = Attribute.of(Image.class, "photo_image");
        @Keep public static final DecodeInfo<Photos, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Photos.class, AttributeMap.class);

        public final PhotoId photoId;
        public final Image photoImage;

        @Keep public Photos(AttributeMap $attributeMap) {
            super($attributeMap);
            this.photoId = $attributeMap.get(PHOTO_ID);
            this.photoImage = $attributeMap.get(PHOTO_IMAGE);
        }
    }

    public static final class Body extends AbstractComposite {
        /**
         * ofOptionalList makes get return an Optional<List<Photos>>, and each element is a Photos
         * composite.
         */
        @Keep public static final Attribute<Optional<List<Photos>>> PHOTOS = Attribute.ofOptionalList(Photos.class, "photos", true);
        @Keep public static final Attribute<Integer> PHOTO_COUNT = Attribute.of(Integer.class, "photo_count");
        @Keep public static final DecodeInfo<Body, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Body.class, AttributeMap.class);

        public final List<Photos> photos;
        public final int photoCount;

        @Keep public Body(AttributeMap $attributeMap) {
            super($attributeMap);
            // An absent list becomes null, not an empty list, so check photos for null before
            // iterating.
            this.photos = $attributeMap.get(PHOTOS).orElse(null);
            // photo_count is unboxed into an int, so a null from get throws NullPointerException.
            // The count is read as its own value and is not computed from photos.size().
            this.photoCount = $attributeMap.get(PHOTO_COUNT);
        }
    }

    // 参照されている写真一覧API

    public static final class Response extends AbstractComposite {
        @Keep public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");
        @Keep public static final Attribute<Optional<Integer>> NEXT_CURSOR_MARK = Attribute.ofOptional(Integer.class, "next_cursor_mark", false);
        @Keep public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final Body body;
        public final Integer nextCursorMark;

        @Keep public Response(AttributeMap $attributeMap) {
            super($attributeMap);
            this.body = $attributeMap.get(BODY);
            // orElse(null) leaves nextCursorMark null whenever the reply carries no cursor.
            this.nextCursorMark = $attributeMap.get(NEXT_CURSOR_MARK).orElse(null);
        }
    }

    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
        @Keep public static final Attribute<Optional<Integer>> NEXT_CURSOR_MARK = Attribute.ofOptional(Integer.class, "next_cursor_mark", false);

        public Param(Function<AttributeMap, R> f) {
            super(f);
            // The cursor starts as null through putOptional before any setter runs. If
            // nextCursorMark is never called, that null stays in place.
            putOptional(NEXT_CURSOR_MARK, null);
        }

        /**
         * １つの写真ID
         */
        public Param<R> photoId(PhotoId v) {
            // Stores the id under "photo_id" and returns this so that calls can chain.
            put(PHOTO_ID, v);
            return this;
        }

        /**
         * ページネーション
         */
        public Param<R> nextCursorMark(Integer v) {
            // Writes the same attribute the constructor set; passing null gives the same value as
            // the constructor default.
            putOptional(NEXT_CURSOR_MARK, v);
            return this;
        }
    }
}
