/*
 * Describes a GET call to "/on_boarding_search" and the typed objects its reply is decoded into.
 * The shared request descriptor gives each ApiService a fresh Param builder. The caller sets query
 * and, optionally, next_cursor_mark on it, and the builder's callback turns the collected
 * attributes into a call whose reply is decoded through Response.DECODE_INFO. Response wraps a
 * Body plus a cursor string of the same type that Param.nextCursorMark accepts. Body carries the
 * photo list, related keywords and a count, and each Photos entry pairs an id with an image.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.ApiDesc;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public abstract class GetOnboardingSearch {
    /**
     * The method, path and decoder are fixed here, so every Param created from this descriptor
     * targets the same endpoint and yields a Response.
     */
    public final static ApiDesc<Param<ApiDesc.Future<Response>>, Response> request =
            new ApiDesc<>(apiService -> new Param<>(ApiDesc.callback((ApiService) apiService, true,
                    "GET", "/on_boarding_search",
                    Response.DECODE_INFO)));

    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep
        public static final Attribute<String> QUERY =
                AttributeCompat.of(String.class, "query");

        @Keep
        public static final Attribute<Optional<String>> NEXT_CURSOR_MARK =
                AttributeCompat.ofOptional(String.class, "next_cursor_mark", false);

        public Param(Function<AttributeMap, R> callback) {
            super(callback);
            // Seeds the cursor as null so the attribute is present even if nextCursorMark is never
            // called; a later nextCursorMark call overwrites this value.
            putOptional(NEXT_CURSOR_MARK, null);
        }

        public Param<R> nextCursorMark(String nextCursorMark) {
            putOptional(NEXT_CURSOR_MARK, nextCursorMark);
            return this;
        }

        /**
         * QUERY is a plain Attribute rather than Optional and the constructor gives it no default,
         * so unlike the cursor it only exists in the map once this is called.
         */
        public Param<R> query(String v) {
            put(QUERY, v);
            return this;
        }
    }

    public static final class Photos extends AbstractComposite {
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");
        @Keep
        public static final Attribute<Image> PHOTO_IMAGE = AttributeCompat.of(Image.class, "photo_image");
        @Keep
        public static final DecodeInfo<Photos, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Photos.class, AttributeMap.class);

        public final PhotoId photoId;
        public final Image photoImage;

        @Keep
        public Photos(AttributeMap attributeMap) {
            super(attributeMap);
            // Both fields are read directly, without Optional unwrapping, because their attributes
            // are declared as plain Attribute types.
            photoId = attributeMap.get(PHOTO_ID);
            photoImage = attributeMap.get(PHOTO_IMAGE);
        }
    }

    public static final class Body extends AbstractComposite {
        @Keep
        public static final Attribute<Optional<List<Photos>>> PHOTOS =
                AttributeCompat.ofOptionalList(Photos.class, "photos", true);

        @Keep
        public static final Attribute<Optional<List<SearchKeyword>>> RELATED_KEYWORDS =
                AttributeCompat.ofOptionalList(SearchKeyword.class, "related_keywords", true);

        @Keep
        public static final Attribute<Integer> RESULT_PHOTOS_NUMBER =
                AttributeCompat.of(Integer.class, "result_photos_number");

        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

        public final List<Photos> photos;
        public final List<SearchKeyword> relatedKeywords;
        public final int resultPhotosNumber;

        @Keep
        public Body(AttributeMap attributeMap) {
            super(attributeMap);
            // Absent optional lists become null, not empty lists, so readers of photos and
            // relatedKeywords must check for null.
            photos = attributeMap.get(PHOTOS).orElse(null);
            relatedKeywords = attributeMap.get(RELATED_KEYWORDS).orElse(null);
            // The Integer value is unboxed into an int field, so a null value here would throw
            // NullPointerException.
            resultPhotosNumber = attributeMap.get(RESULT_PHOTOS_NUMBER);
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep
        public static final Attribute<Body> BODY = AttributeCompat.of(Body.class, "body");

        @Keep
        public static final Attribute<Optional<String>> NEXT_CURSOR_MARK =
                AttributeCompat.ofOptional(String.class, "next_cursor_mark", true);

        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final Body body;

        public final String nextCursorMark;

        @Keep
        public Response(AttributeMap attributeMap) {
            super(attributeMap);
            body = attributeMap.get(BODY);
            // Becomes null when the reply has no cursor; passing that null to Param.nextCursorMark
            // reproduces the builder's default.
            nextCursorMark = attributeMap.get(NEXT_CURSOR_MARK).orElse(null);
        }
    }
}
