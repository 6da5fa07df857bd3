/*
 * Describes a paged call for reference photos. Param takes a user id and an optional cursor, and
 * the reply decodes into Response, which holds a Body of Photos entries and the cursor for the
 * next page. Param and Response each declare their own NEXT_CURSOR_MARK constant with the same key
 * string and Integer type, so a cursor passes from reply to request as a plain Integer.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;
import java.util.List;

public abstract class GetAddReferencePhotosScreen {

    /**
     * Holds the list of photos from one page of the response.
     */
    public static final class Body extends AbstractComposite {
        public final List<GetAddReferencePhotosScreen.Photos> photos;

        /**
         * The constructor reads PHOTOS, which is declared further down; this works because static
         * fields are initialized when the class loads, before any instance is built.
         */
        @Keep
        public Body(AttributeMap map) {
            super(map);
            // If photos is absent, this field is null and not an empty list, so callers must check for
            // null before iterating.
            this.photos = map.get(PHOTOS).orElse(null);
        }

        /**
         * The true flag is passed to ofOptionalList, whereas the scalar optionals in these files pass
         * false.
         */
        @Keep
        public static final Attribute<Optional<List<GetAddReferencePhotosScreen.Photos>>> PHOTOS = AttributeCompat.ofOptionalList(GetAddReferencePhotosScreen.Photos.class, "photos", true);

        @Keep
        public static final DecodeInfo<GetAddReferencePhotosScreen.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetAddReferencePhotosScreen.Body.class, AttributeMap.class);
    }

    /**
     * Builds the query for one page of reference photos; R is whatever the request callback returns.
     */
    public static final class Param<R> extends AbstractBuilder<R> {

            /**
             * callback is handed to AbstractBuilder and maps the finished AttributeMap to R.
             */
            public Param(Function<AttributeMap, R> callback) {
                super(callback);
                // Registers next_cursor_mark as absent, so the first request fetches the first page.
                putOptional(NEXT_CURSOR_MARK, null);
            }

            /**
             * user_id is required and goes through put; the constructor does not seed it, so the
             * request has no user until this runs.
             */
            public GetAddReferencePhotosScreen.Param<R> userId(UserId value) {
                put(USER_ID, value);
                return this;
            }

            public GetAddReferencePhotosScreen.Param<R> nextCursorMark(Integer value) {
                // Pass the nextCursorMark from the previous response to fetch the following page; null
                // clears it back to the first page.
                putOptional(NEXT_CURSOR_MARK, value);
                return this;
            }


            /**
             * USER_ID and NEXT_CURSOR_MARK are declared after the methods that use them, and
             * static initialization at class load makes that order harmless.
             */
            @Keep
            public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id"); 
            /**
             * This cursor attribute repeats Response's next_cursor_mark key and type, so a cursor
             * from a reply can be put here unchanged.
             */
            @Keep
            public static final Attribute<Optional<Integer>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(Integer.class, "next_cursor_mark", false); 

        }

    /**
     * A single photo entry; both fields are required and are read without an Optional.
     */
    public static final class Photos extends AbstractComposite {
        public final PhotoId photoId;
        public final Image photoImage;

        @Keep
        public Photos(AttributeMap map) {
            super(map);
            // PHOTO_ID and PHOTO_IMAGE are not wrapped in Optional, so a missing key is decided by
            // map.get and is not turned into null here.
            this.photoId = map.get(PHOTO_ID);
            // photo_image decodes as the common Image type, not as the filename and seven URL
            // strings that GetTag's photos use.
            this.photoImage = map.get(PHOTO_IMAGE);
        }

        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");
        @Keep
        public static final Attribute<Image> PHOTO_IMAGE = AttributeCompat.of(Image.class, "photo_image");

        @Keep
        public static final DecodeInfo<GetAddReferencePhotosScreen.Photos, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetAddReferencePhotosScreen.Photos.class, AttributeMap.class);
    }

    /**
     * 誰かの参考写真のリストを取得します
     */
    public static final class Response extends AbstractComposite {
        /**
         * Required, unlike nextCursorMark.
         */
        public final GetAddReferencePhotosScreen.Body body;
        /**
         * Boxed Integer, not int, so null can carry the absence of a cursor through to callers.
         */
        public final Integer nextCursorMark;

        @Keep
        public Response(AttributeMap map) {
            super(map);
            this.body = map.get(BODY);
            // Null when the server sends no cursor, which callers can take as the last page of
            // results.
            this.nextCursorMark = map.get(NEXT_CURSOR_MARK).orElse(null);
        }

        @Keep
        public static final Attribute<GetAddReferencePhotosScreen.Body> BODY = AttributeCompat.of(GetAddReferencePhotosScreen.Body.class, "body");
        @Keep
        public static final Attribute<Optional<Integer>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(Integer.class, "next_cursor_mark", false);

        /**
         * DECODE_INFO pairs Response with AttributeMap, the type its constructor takes.
         */
        @Keep
        public static final DecodeInfo<GetAddReferencePhotosScreen.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetAddReferencePhotosScreen.Response.class, AttributeMap.class);
    }
}
