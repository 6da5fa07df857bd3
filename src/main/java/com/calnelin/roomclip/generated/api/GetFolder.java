/*
 * Describes a GET request on /folders/{folder_id} and the typed objects its reply is decoded into.
 * The request descriptor takes a service and returns a Param builder whose callback is tied to
 * that service, the path and Response.DECODE_INFO. The caller sets the folder id and any optional
 * query values on the builder. The reply decodes from the root down: a Response holds a Body,
 * which holds the owner id, an optional name, an optional list of Photo entries and a Scores
 * object. Each composite keeps its AttributeMap, which Photo reads again when building image info.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.common.apiref.ConventionalImageInfo;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.ApiDesc;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.ArrayList;
import java.util.List;

public abstract class GetFolder {

    /**
     * Each call with a service builds a fresh Param, so builders are never shared between
     * requests. The path keeps its {folder_id} placeholder, and that name matches the FOLDER_ID
     * attribute on Param.
     */
    public static final ApiDesc<Param<ApiDesc.Future<Response>>, Response> request = new ApiDesc<>(
            service -> new Param<>(
                    ApiDesc.callback((ApiService) service, true, "GET", "/folders/{folder_id}", Response.DECODE_INFO)
            )
    );

    /**
     * One photo inside the folder. Only photo_id and photo_folder_relation_id are read without an
     * Optional wrapper; the file name and all seven image URLs may be absent.
     */
    public static final class Photo extends AbstractComposite {

        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

        @Keep
        public static final Attribute<String> PHOTO_FOLDER_RELATION_ID = AttributeCompat.of(String.class, "photo_folder_relation_id");

        @Keep
        public static final Attribute<Optional<String>> FILENAME = AttributeCompat.ofOptional(String.class, "filename", true);

        @Keep
        public static final Attribute<Optional<String>> IMG_URL1 = AttributeCompat.ofOptional(String.class, "img_url1", true);

        @Keep
        public static final Attribute<Optional<String>> IMG_URL2 = AttributeCompat.ofOptional(String.class, "img_url2", true);

        @Keep
        public static final Attribute<Optional<String>> IMG_URL3 = AttributeCompat.ofOptional(String.class, "img_url3", true);

        @Keep
        public static final Attribute<Optional<String>> IMG_URL4 = AttributeCompat.ofOptional(String.class, "img_url4", true);

        @Keep
        public static final Attribute<Optional<String>> IMG_URL5 = AttributeCompat.ofOptional(String.class, "img_url5", true);

        @Keep
        public static final Attribute<Optional<String>> IMG_URL6 = AttributeCompat.ofOptional(String.class, "img_url6", true);

        @Keep
        public static final Attribute<Optional<String>> IMG_URL7 = AttributeCompat.ofOptional(String.class, "img_url7", true);

        @Keep
        public static final DecodeInfo<Photo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Photo.class, AttributeMap.class);

        public final PhotoId photoId;

        public final String photoFolderRelationId;

        @Nullable
        public final String filename;

        @Nullable
        public final String imgUrl1;

        @Nullable
        public final String imgUrl2;

        @Nullable
        public final String imgUrl3;

        @Nullable
        public final String imgUrl4;

        @Nullable
        public final String imgUrl5;

        @Nullable
        public final String imgUrl6;

        @Nullable
        public final String imgUrl7;

        @Keep
        public Photo(AttributeMap map) {
            // The map is passed to the superclass first, because imageInfo later reads the
            // inherited map field rather than the fields set below.
            super(map);
            photoId = map.get(PHOTO_ID);
            photoFolderRelationId = map.get(PHOTO_FOLDER_RELATION_ID);
            // Absent optional attributes become null through orElse(null), so each nullable field
            // is null exactly when the key was missing.
            filename = map.get(FILENAME).orElse(null);
            imgUrl1 = map.get(IMG_URL1).orElse(null);
            imgUrl2 = map.get(IMG_URL2).orElse(null);
            imgUrl3 = map.get(IMG_URL3).orElse(null);
            imgUrl4 = map.get(IMG_URL4).orElse(null);
            imgUrl5 = map.get(IMG_URL5).orElse(null);
            imgUrl6 = map.get(IMG_URL6).orElse(null);
            imgUrl7 = map.get(IMG_URL7).orElse(null);
        }

        @NonNull
        public ConventionalImageInfo imageInfo() {
            // The list always has exactly seven entries in slot order, and missing URLs stay as
            // null placeholders so each position still names its slot. For example, if only
            // img_url1 and img_url3 are present, the list is [u1, null, u3, null, null, null,
            // null].
            List<String> urls = new ArrayList<>(7);
            urls.add(map.get(IMG_URL1).orElse(null));
            urls.add(map.get(IMG_URL2).orElse(null));
            urls.add(map.get(IMG_URL3).orElse(null));
            urls.add(map.get(IMG_URL4).orElse(null));
            urls.add(map.get(IMG_URL5).orElse(null));
            urls.add(map.get(IMG_URL6).orElse(null));
            urls.add(map.get(IMG_URL7).orElse(null));
            // The file name goes in as null when absent, just as in the constructor.
            return new ConventionalImageInfo(map.get(FILENAME).orElse(null), urls);
        }

    }

    /**
     * A single count, read from the photos key of the scores object.
     */
    public static final class Scores extends AbstractComposite {

        @Keep
        public static final Attribute<Integer> PHOTOS = AttributeCompat.of(Integer.class, "photos");

        @Keep
        public static final DecodeInfo<Scores, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Scores.class, AttributeMap.class);

        public final int photos;

        @Keep
        public Scores(AttributeMap map) {
            super(map);
            // The Integer is unboxed into an int field, so a null value here would throw
            // NullPointerException.
            photos = map.get(PHOTOS);
        }

    }

    public static final class Body extends AbstractComposite {

        @Keep
        public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

        @Keep
        public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

        /**
         * A null photos field means the key was absent, which is kept distinct from a present but
         * empty list.
         */
        @Keep
        public static final Attribute<Optional<List<Photo>>> PHOTOS = AttributeCompat.ofOptionalList(Photo.class, "photos", true);

        /**
         * Scores is read as a required nested composite and decoded through its own DECODE_INFO.
         */
        @Keep
        public static final Attribute<Scores> SCORES = AttributeCompat.of(Scores.class, "scores");

        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

        public final UserId userId;

        @Nullable
        public final String name;

        @Nullable
        public final List<Photo> photos;

        public final Scores scores;

        @Keep
        public Body(AttributeMap map) {
            super(map);
            userId = map.get(USER_ID);
            name = map.get(NAME).orElse(null);
            photos = map.get(PHOTOS).orElse(null);
            scores = map.get(SCORES);
        }

    }

    /**
     * Top-level decode target named in the request descriptor; it only unwraps the body key.
     */
    public static final class Response extends AbstractComposite {

        @Keep
        public static final Attribute<Body> BODY = AttributeCompat.of(Body.class, "body");

        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final Body body;

        @Keep
        public Response(AttributeMap map) {
            super(map);
            body = map.get(BODY);
        }

    }

    /**
     * Request parameter builder. R is whatever the optional callback produces from the reply map;
     * in the request descriptor that is an ApiDesc.Future of Response.
     */
    public static final class Param<R> extends AbstractBuilder<R> {

        @Keep
        public static final Attribute<FolderId> FOLDER_ID = AttributeCompat.of(FolderId.class, "folder_id");

        @Keep
        public static final Attribute<Optional<UserId>> ENDUSER_ID = AttributeCompat.ofOptional(UserId.class, "enduser_id", false);

        @Keep
        public static final Attribute<Optional<Integer>> PAGE_ANCHOR = AttributeCompat.ofOptional(Integer.class, "page_anchor", false);

        /**
         * Both constant attributes are fixed at "1" and are also put in the constructor, so every
         * request carries them whatever the caller sets.
         */
        @Keep
        public static final Attribute<String> SCORES = AttributeCompat.ofConstant("1", "scores");

        @Keep
        public static final Attribute<String> PHOTOS = AttributeCompat.ofConstant("1", "photos");

        public Param(@Nullable Function<AttributeMap, R> callback) {
            // The callback may be null, and it is passed to the superclass unchanged.
            super(callback);
            put(SCORES, "1");
            put(PHOTOS, "1");
            // The optional parameters start as empty, recorded by passing null, until the setters
            // below replace them.
            putOptional(ENDUSER_ID, null);
            putOptional(PAGE_ANCHOR, null);
        }

        /**
         * Sets the required folder id, whose attribute name matches the path placeholder. Each
         * setter returns this so calls can be chained.
         */
        public Param<R> folderId(final FolderId value) {
            put(FOLDER_ID, value);
            return this;
        }

        /**
         * Passing null uses the same putOptional call as the constructor, so the value stays
         * empty.
         */
        public Param<R> enduserId(final UserId value) {
            putOptional(ENDUSER_ID, value);
            return this;
        }

        /**
         * The anchor is an optional Integer. As with enduserId, null leaves it empty.
         */
        public Param<R> pageAnchor(final Integer value) {
            putOptional(PAGE_ANCHOR, value);
            return this;
        }

    }

}
