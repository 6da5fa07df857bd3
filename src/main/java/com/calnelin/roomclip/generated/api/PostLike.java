/*
 * Describes posting a like and reading back the stored like record. Param collects the user and
 * photo IDs, plus an empty sns_share set in its constructor, into an attribute map for the
 * callback that produces R. The reply is decoded as Response. Its "body" entry becomes a Body,
 * whose constructor copies eight values out of the map into final fields. Attributes here are
 * built with Attribute.of and Attribute.ofOptional, not through AttributeCompat.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public abstract class PostLike {

    /**
     * Decoded view of a like record; each field is read once from the attribute map in the constructor
     * and kept as a final field.
     */
    public static final class Body extends AbstractComposite {
        /**
         * Keys of the like record as they appear under "body"; each constant is read once in the
         * constructor below.
         */
        @Keep
        public static final Attribute<LikeId> LIKE_ID = Attribute.of(LikeId.class, "like_id");
        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
        @Keep
        public static final Attribute<CommentId> COMMENT_ID = Attribute.of(CommentId.class, "comment_id");
        @Keep
        public static final Attribute<String> SNS_SHARE = Attribute.of(String.class, "sns_share");
        /**
         * APP_CLIENT is the only optional attribute in Body, so it is the only field that goes
         * through orElse.
         */
        @Keep
        public static final Attribute<Optional<String>> APP_CLIENT = Attribute.ofOptional(String.class, "app_client", false);
        @Keep
        public static final Attribute<DateStr> CREATED = Attribute.of(DateStr.class, "created");
        @Keep
        public static final Attribute<DateStr> MODIFIED = Attribute.of(DateStr.class, "modified");

        @Keep
        public Body(AttributeMap attributeMap) {
            // super gets the map first, and then each field is filled by get with the matching key
            // constant.
            super(attributeMap);
            this.likeId = attributeMap.get(LIKE_ID);
            this.userId = attributeMap.get(USER_ID);
            this.photoId = attributeMap.get(PHOTO_ID);
            this.commentId = attributeMap.get(COMMENT_ID);
            this.snsShare = attributeMap.get(SNS_SHARE);
            // An absent app_client is unwrapped to null, so callers must null-check appClient; every
            // other field comes straight from get().
            this.appClient = attributeMap.get(APP_CLIENT).orElse(null);
            this.created = attributeMap.get(CREATED);
            this.modified = attributeMap.get(MODIFIED);
        }

        /**
         * Response declares BODY with type PostLike.Body, and this DECODE_INFO lets a Body be
         * built from an AttributeMap, taking the constructor above as its entry point.
         */
        @Keep
        public static final DecodeInfo<PostLike.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostLike.Body.class, AttributeMap.class);
        /**
         * All fields are public final and set only in the constructor, so a Body does not change
         * after decoding.
         */
        public final LikeId likeId;
        public final UserId userId;
        public final PhotoId photoId;
        public final CommentId commentId;
        public final String snsShare;
        public final String appClient;
        public final DateStr created;
        public final DateStr modified;
    }

    /**
     * Request builder for posting a like; R is whatever the supplied function produces from the
     * finished attribute map.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * These constants are separate from Body's, although USER_ID shares the "user_id" key
         * string.
         */
        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
        @Keep
        public static final Attribute<Optional<String>> SNS_SHARE = Attribute.ofOptional(String.class, "sns_share", false);
        /**
         * TOKEN has no setter in this class, so it has to be filled in by whatever code runs the
         * request.
         */
        @Keep
        public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

        public Param(Function<AttributeMap, R> function) {
            super(function);
            // sns_share starts out as an explicit empty optional, so leaving it unset is valid, and no
            // setter here changes it.
            putOptional(SNS_SHARE, null);
        }

        /**
         * Setters chain, so new Param<>(f).photoId(p).userId(u) leaves the map with photo_id,
         * user_id and the empty sns_share from the constructor.
         */
        public PostLike.Param<R> photoId(PhotoId photoId) {
            this.put(PHOTO_ID, photoId);
            return this;
        }

        public PostLike.Param<R> userId(UserId userId) {
            this.put(USER_ID, userId);
            return this;
        }
    }

    /**
     * Response wrapper whose single "body" key decodes into a PostLike.Body.
     */
    public static final class Response extends AbstractComposite {
        @Keep
        public static final Attribute<PostLike.Body> BODY = Attribute.of(PostLike.Body.class, "body");

        @Keep
        public Response(AttributeMap attributeMap) {
            super(attributeMap);
            // The nested body is read here, so a response without it is handled by the map's get, not
            // by this class.
            this.body = attributeMap.get(BODY);
        }

        @Keep
        public static final DecodeInfo<PostLike.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostLike.Response.class, AttributeMap.class);
        /**
         * Public and final, assigned once from the "body" entry in the constructor above.
         */
        public final PostLike.Body body;
    }
}
