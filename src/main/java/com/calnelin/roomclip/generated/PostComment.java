/*
 * Models one comment-posting API call as three nested types. Param collects request values under
 * fixed wire keys. Response reads the "body" key as a list of Body, and each Body copies seven
 * decoded keys into final fields. The caller gives Param's constructor a function from the
 * collected AttributeMap to the result type R, which Param passes up to AbstractBuilder. Param
 * seeds its optional keys in that constructor, so the chained setters run afterwards and write
 * over those seeds.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public final class PostComment {

    /**
     * user_id, photo_id, comment and token are plain attributes, while item_id, receiver_id and
     * replied_comment_ids carry Optional value types and are written through putOptional.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
        @Keep
        public static final Attribute<String> COMMENT = Attribute.of(String.class, "comment");
        @Keep
        public static final Attribute<Optional<ItemId>> ITEM_ID = Attribute.ofOptional(ItemId.class, "item_id", false);
        @Keep
        public static final Attribute<Optional<String>> RECEIVER_ID = Attribute.ofOptional(String.class, "receiver_id", false);
        @Keep
        public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");
        @Keep
        public static final Attribute<Optional<List<CommentId>>> REPLIED_COMMENT_IDS = Attribute.ofOptionalList(CommentId.class, "replied_comment_ids", false);

        /**
         * The function f is the only thing deciding what the builder yields, since Param adds no
         * result logic of its own.
         */
        public Param(Function<AttributeMap, R> f) {
            super(f);
            // The three optional keys are seeded with null before any setter runs, so each has an
            // entry even if its setter is never called.
            putOptional(ITEM_ID, null);
            putOptional(RECEIVER_ID, null);
            putOptional(REPLIED_COMMENT_IDS, null);
        }

        public Param<R> userId(UserId v) {
            put(USER_ID, v);
            return this;
        }

        public Param<R> photoId(PhotoId v) {
            put(PHOTO_ID, v);
            return this;
        }

        public Param<R> comment(String v) {
            put(COMMENT, v);
            return this;
        }

        /**
         * Uses putOptional rather than put because RECEIVER_ID is declared with an Optional value
         * type; it writes the key the constructor seeded with null.
         */
        public Param<R> receiverId(String v) {
            putOptional(RECEIVER_ID, v);
            return this;
        }

        /**
         * The whole list goes under one key. Passing null writes the same value the constructor
         * seeded.
         */
        public Param<R> repliedCommentIds(List<CommentId> v) {
            putOptional(REPLIED_COMMENT_IDS, v);
            return this;
        }
    }

    /**
     * Each field is final and set once from the decoded map in the constructor. is_more is typed
     * as a String, not a boolean.
     */
    public static final class Body extends AbstractComposite {
        @Keep
        public static final Attribute<CommentId> ID = Attribute.of(CommentId.class, "id");
        @Keep
        public static final Attribute<String> COMMENT = Attribute.of(String.class, "comment");
        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
        @Keep
        public static final Attribute<String> IS_MORE = Attribute.of(String.class, "is_more");
        @Keep
        public static final Attribute<DateStr> CREATED = Attribute.of(DateStr.class, "created");
        @Keep
        public static final Attribute<DateStr> MODIFIED = Attribute.of(DateStr.class, "modified");
        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);
        public final CommentId id;
        public final String comment;
        public final UserId userId;
        public final PhotoId photoId;
        public final String isMore;
        public final DateStr created;
        public final DateStr modified;

        @Keep
        public Body(AttributeMap attr) {
            super(attr);
            this.id = attr.get(ID);
            this.comment = attr.get(COMMENT);
            this.userId = attr.get(USER_ID);
            this.photoId = attr.get(PHOTO_ID);
            this.isMore = attr.get(IS_MORE);
            this.created = attr.get(CREATED);
            this.modified = attr.get(MODIFIED);
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep
        public static final Attribute<List<Body>> BODY = Attribute.ofList(Body.class, "body");
        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
        public final List<Body> body;

        @Keep
        public Response(AttributeMap attr) {
            super(attr);
            // Assigns the whole decoded list at once; Response has no other field.
            this.body = attr.get(BODY);
        }
    }
}
