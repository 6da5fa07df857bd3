/*
 * Defines the favorite-tags call: a request builder and the decoded page of tags it returns. Param
 * seeds the optional page anchor and limit as empty, and the caller must add a user id before the
 * callback turns the map into R. Response reads a required is_last flag and an optional list of
 * Tag, each decoded from its own map. Tag copies its attributes into final fields at construction.
 * Its imageInfo reads the same attributes again from the map kept by the superclass to build a
 * ConventionalImageInfo. Response carries no anchor of its own, so only is_last from the reply
 * bears on paging.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.calnelin.roomclip.common.apiref.ConventionalImageInfo;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;
import java.util.ArrayList;
import java.util.List;

/**
 * Only a holder for the nested types; being abstract it is never instantiated.
 */
public abstract class GetFavoriteTags {

    /**
     * Request builder for the favorite-tags call; each setter stores into the attribute map and
     * returns this so calls can be chained.
     */
    public static final class Param<R> extends AbstractBuilder<R> {

        @Keep
        public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

        /**
         * Response has no field that returns an anchor, so the value sent here has to come from
         * somewhere else in the caller.
         */
        @Keep
        public static final Attribute<Optional<String>> PAGE_ANCHOR = AttributeCompat.ofOptional(String.class, "page_anchor", false);

        /**
         * Carries no default size, so it stays empty unless limit is called with a non-null value.
         */
        @Keep
        public static final Attribute<Optional<Integer>> LIMIT = AttributeCompat.ofOptional(Integer.class, "limit", false);

        public Param(@Nullable Function<AttributeMap, R> callback) {
            super(callback);
            // Both optional keys start out set to an empty value, so a request that never calls
            // pageAnchor or limit still has an entry for each.
            putOptional(PAGE_ANCHOR, null);
            putOptional(LIMIT, null);
        }

        /**
         * USER_ID is a required attribute with no default in the constructor; it is set only here.
         */
        public GetFavoriteTags.Param<R> userId(final UserId value) {
            put(USER_ID, value);
            return this;
        }

        /**
         * Passing null here stores an empty optional, the same state the constructor leaves.
         */
        public GetFavoriteTags.Param<R> pageAnchor(final String value) {
            putOptional(PAGE_ANCHOR, value);
            return this;
        }

        /**
         * Like pageAnchor, null here stores an empty optional, matching the constructor default.
         */
        public GetFavoriteTags.Param<R> limit(final Integer value) {
            putOptional(LIMIT, value);
            return this;
        }

    }

    /**
     * Decoded page of favorite tags; isLast tells the caller whether another page follows.
     */
    public static final class Response extends AbstractComposite {

        /**
         * A plain Boolean attribute, so unlike BODY it has no Optional wrapper and is read with no
         * fallback.
         */
        @Keep
        public static final Attribute<Boolean> IS_LAST = AttributeCompat.of(Boolean.class, "is_last");

        /**
         * The list itself is optional, so a response may carry is_last with no body at all.
         */
        @Keep
        public static final Attribute<Optional<List<GetFavoriteTags.Tag>>> BODY = AttributeCompat.ofOptionalList(GetFavoriteTags.Tag.class, "body", true);

        /**
         * Pairs Response with AttributeMap as its input type, matching the one constructor that
         * takes such a map.
         */
        @Keep
        public static final DecodeInfo<GetFavoriteTags.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetFavoriteTags.Response.class, AttributeMap.class);

        /**
         * Held as a primitive, so it has no null state once the constructor finishes.
         */
        public final boolean isLast;

        @Nullable
        public final List<GetFavoriteTags.Tag> body;

        @Keep
        public Response(AttributeMap map) {
            super(map);
            // IS_LAST is a required Boolean unboxed into a primitive, so a null value here would throw
            // on unboxing.
            isLast = map.get(IS_LAST);
            // A missing list becomes null rather than an empty list; callers must check for null.
            body = map.get(BODY).orElse(null);
        }

    }

    /**
     * One favorited tag: required ids and name, plus an optional photo given as a filename and up to
     * seven image URLs.
     */
    public static final class Tag extends AbstractComposite {

        /**
         * FAVORITE_ID, TAG_ID and NAME are the only plain attributes in Tag; every other key is
         * wrapped in Optional.
         */
        @Keep
        public static final Attribute<String> FAVORITE_ID = AttributeCompat.of(String.class, "favorite_id");

        @Keep
        public static final Attribute<TagId> TAG_ID = AttributeCompat.of(TagId.class, "tag_id");

        @Keep
        public static final Attribute<String> NAME = AttributeCompat.of(String.class, "name");

        /**
         * PHOTO_ID is declared with false where the filename and URL attributes use true, so it is
         * decoded under a different optional rule.
         */
        @Keep
        public static final Attribute<Optional<PhotoId>> PHOTO_ID = AttributeCompat.ofOptional(PhotoId.class, "photo_id", false);

        /**
         * FILENAME and the seven URL attributes share the same optional flag, and together they
         * feed imageInfo.
         */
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
        public static final DecodeInfo<GetFavoriteTags.Tag, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetFavoriteTags.Tag.class, AttributeMap.class);

        public final String favoriteId;

        public final TagId tagId;

        public final String name;

        @Nullable
        public final PhotoId photoId;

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
        public Tag(AttributeMap map) {
            super(map);
            // The three required values are read without orElse; only the Optional attributes fall
            // back to null.
            favoriteId = map.get(FAVORITE_ID);
            tagId = map.get(TAG_ID);
            name = map.get(NAME);
            // photoId and the image fields are read independently, so a tag can have a photo id
            // with no URLs, or URLs with no id.
            photoId = map.get(PHOTO_ID).orElse(null);
            filename = map.get(FILENAME).orElse(null);
            imgUrl1 = map.get(IMG_URL1).orElse(null);
            imgUrl2 = map.get(IMG_URL2).orElse(null);
            imgUrl3 = map.get(IMG_URL3).orElse(null);
            imgUrl4 = map.get(IMG_URL4).orElse(null);
            imgUrl5 = map.get(IMG_URL5).orElse(null);
            imgUrl6 = map.get(IMG_URL6).orElse(null);
            imgUrl7 = map.get(IMG_URL7).orElse(null);
        }

        /**
         * Builds the image info from the map, not from the cached fields, so it reflects whatever the
         * map holds when called.
         */
        @NonNull
        public ConventionalImageInfo imageInfo() {
            // Always exactly seven entries in slot order 1 to 7; a missing URL stays as a null
            // placeholder so positions never shift.
            List<String> urls = new ArrayList<>(7);
            // Example: a tag with only img_url1 and img_url3 set gives the list [url1, null, url3,
            // null, null, null, null].
            urls.add(map.get(IMG_URL1).orElse(null));
            urls.add(map.get(IMG_URL2).orElse(null));
            urls.add(map.get(IMG_URL3).orElse(null));
            urls.add(map.get(IMG_URL4).orElse(null));
            urls.add(map.get(IMG_URL5).orElse(null));
            urls.add(map.get(IMG_URL6).orElse(null));
            urls.add(map.get(IMG_URL7).orElse(null));
            // The filename is passed alongside the list and may itself be null, so
            // ConventionalImageInfo can receive null for the name and for every URL slot.
            return new ConventionalImageInfo(map.get(FILENAME).orElse(null), urls);
        }

    }
}
