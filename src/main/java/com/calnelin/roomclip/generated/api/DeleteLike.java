/*
 * Describes deleting a like on a photo. Param collects user_id, photo_id and token for func, and
 * the reply decodes into Response, which holds the deleted like as Body under "body". Body copies
 * the like's ids, its sns_share string, its app client and two DateStr timestamps into final
 * fields.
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

public abstract class DeleteLike {

    /**
     * Record returned when a like is deleted. Only app_client is declared optional, and every other
     * key is read as a required value.
     */
    public static final class Body extends AbstractComposite {
        /**
         * Each id has its own type, so assigning a LikeId where a PhotoId is expected fails to
         * compile.
         */
        @Keep
        public static final Attribute<LikeId> LIKE_ID = Attribute.of(
                LikeId.class, "like_id");

        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(
                UserId.class, "user_id");

        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(
                PhotoId.class, "photo_id");

        /**
         * A like record carries both photo_id and comment_id, and both are read without a
         * fallback.
         */
        @Keep
        public static final Attribute<CommentId> COMMENT_ID = Attribute.of(
                CommentId.class, "comment_id");

        /**
         * sns_share is kept as a raw String, and its values are not interpreted here.
         */
        @Keep
        public static final Attribute<String> SNS_SHARE = Attribute.of(
                String.class, "sns_share");

        /**
         * The false argument belongs to ofOptional, and its meaning is defined in Attribute.
         */
        @Keep
        public static final Attribute<Optional<String>> APP_CLIENT = Attribute.ofOptional(
                String.class, "app_client", false);

        @Keep
        public static final Attribute<DateStr> CREATED = Attribute.of(
                DateStr.class, "created");

        @Keep
        public static final Attribute<DateStr> MODIFIED = Attribute.of(
                DateStr.class, "modified");

        /**
         * DECODE_INFO pairs Body with AttributeMap, the same type the constructor takes.
         */
        @Keep
        public static final DecodeInfo<DeleteLike.Body, AttributeMap> DECODE_INFO = DecodeInfo
                .fromClass(DeleteLike.Body.class, AttributeMap.class);

        public final LikeId likeId;

        public final UserId userId;

        public final PhotoId photoId;

        public final CommentId commentId;

        public final String snsShare;

        public final String appClient;

        public final DateStr created;

        public final DateStr modified;

        @Keep
        public Body(final AttributeMap src) {
            super(src);

            // Each read is independent of the others, so the order of these assignments does not
            // matter.
            this.likeId = src.get(LIKE_ID);
            this.userId = src.get(USER_ID);
            this.photoId = src.get(PHOTO_ID);
            this.commentId = src.get(COMMENT_ID);
            this.snsShare = src.get(SNS_SHARE);
            // A missing app_client becomes null here, so readers of appClient must check for null.
            this.appClient = src.get(APP_CLIENT).orElse(null);
            // created and modified are read as DateStr without a fallback, unlike appClient just
            // above.
            this.created = src.get(CREATED);
            this.modified = src.get(MODIFIED);
        }
    }

    /**
     * Builds the request map for deleting a like, keyed by user and photo.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * The request uses the same user_id and photo_id key strings as the Body record, but these
         * are separate Attribute constants owned by Param.
         */
        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(
                UserId.class, "user_id");

        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(
                PhotoId.class, "photo_id");

        /**
         * No setter writes TOKEN in this class.
         */
        @Keep
        public static final Attribute<String> TOKEN = Attribute.of(
                String.class, "token");

        /**
         * Nothing is put by the constructor, so user_id, photo_id and token reach the map only
         * through setters or direct put calls.
         */
        public Param(final Function<AttributeMap, R> func) {
            super(func);
        }

        /**
         * Chainable, and a second call for the same attribute replaces the value put before.
         */
        public DeleteLike.Param<R> photoId(final PhotoId value) {
            this.put(PHOTO_ID, value);
            return this;
        }

        /**
         * userId and photoId can be called in either order.
         */
        public DeleteLike.Param<R> userId(final UserId value) {
            this.put(USER_ID, value);
            return this;
        }
    }

    /**
     * Wrapper of the response that holds the deleted like record under "body".
     */
    public static final class Response extends AbstractComposite {
        /**
         * BODY is required, and body is the only field Response exposes.
         */
        @Keep
        public static final Attribute<DeleteLike.Body> BODY = Attribute.of(
                DeleteLike.Body.class, "body");

        @Keep
        public static final DecodeInfo<DeleteLike.Response, AttributeMap> DECODE_INFO = DecodeInfo
                .fromClass(DeleteLike.Response.class, AttributeMap.class);

        public final DeleteLike.Body body;

        @Keep
        public Response(final AttributeMap src) {
            super(src);

            // Decoded through DeleteLike.Body's DECODE_INFO.
            this.body = src.get(BODY);
        }
    }
}
