/*
 * Describes the request and reply shapes of a paged photo list tied to a user. Param takes a
 * Function from AttributeMap to R and records a required UserId with put and an optional Integer
 * cursor with putOptional. Response, Body and Photos each fill their public final fields from an
 * AttributeMap in their constructors. A Response holds one Body and the next cursor, and the Body
 * holds an optional list of Photos, each pairing a PhotoId with an Image. The cursor Response
 * reads is an Integer, the same type that Param.nextCursorMark accepts.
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

public final class GetAddReferencePhotosScreen {

    public static final class Photos extends AbstractComposite {
        /**
         * Each Attribute pairs a value class with its key string. PHOTO_ID and PHOTO_IMAGE are
         * declared with Attribute.of rather than ofOptional, so the constructor reads them without
         * unwrapping.
         */
        @Keep public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
        @Keep public static final Attribute<Image> PHOTO_IMAGE = Attribute.of(Image.class, "photo_image");
        @Keep public static final DecodeInfo<Photos, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Photos.class, AttributeMap.class);
        public final PhotoId photoId;
        public final Image photoImage;

        @Keep
        public Photos(AttributeMap src) {
            super(src);
            photoId = src.get(PHOTO_ID);
            photoImage = src.get(PHOTO_IMAGE);
        }
    }

    public static final class Body extends AbstractComposite {
        @Keep public static final Attribute<Optional<List<Photos>>> PHOTOS = Attribute.ofOptionalList(Photos.class, "photos", true);
        @Keep public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);
        public final List<Photos> photos;

        @Keep
        public Body(AttributeMap src) {
            super(src);
            // The list attribute is Optional, so orElse(null) can leave photos null. Check for
            // null before iterating.
            photos = src.get(PHOTOS).orElse(null);
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");
        @Keep public static final Attribute<Optional<Integer>> NEXT_CURSOR_MARK = Attribute.ofOptional(Integer.class, "next_cursor_mark", false);
        @Keep public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
        public final Body body;
        public final Integer nextCursorMark;

        @Keep
        public Response(AttributeMap src) {
            super(src);
            body = src.get(BODY);
            // nextCursorMark may be null after orElse(null). Its Integer type matches what
            // Param.nextCursorMark takes.
            nextCursorMark = src.get(NEXT_CURSOR_MARK).orElse(null);
        }
    }

    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
        @Keep public static final Attribute<Optional<Integer>> NEXT_CURSOR_MARK = Attribute.ofOptional(Integer.class, "next_cursor_mark", false);

        public Param(Function<AttributeMap, R> build) {
            super(build);
            // Seeds the optional cursor with null before any setter runs. A later nextCursorMark
            // call passes its value to putOptional under the same attribute.
            putOptional(NEXT_CURSOR_MARK, null);
        }

        public Param<R> userId(UserId value) {
            put(USER_ID, value);
            return this;
        }

        public Param<R> nextCursorMark(Integer value) {
            putOptional(NEXT_CURSOR_MARK, value);
            return this;
        }
    }
}
