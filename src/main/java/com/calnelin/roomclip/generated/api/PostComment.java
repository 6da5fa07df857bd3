/*
 * Models the post-comment call. Param collects the commenter, the photo, the comment text and
 * optional references to an item, a receiver and earlier comments, then hands its attribute map to
 * the caller's converter. The reply decodes into Response, whose BODY holds a list of Body
 * records. Each Body copies seven required values from its own map into public final fields when
 * it is constructed. Both decoded classes declare a DECODE_INFO built from their class and
 * AttributeMap, and their map constructors carry Keep.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;
import java.util.List;

public abstract class PostComment {

    /**
     * コメントのBodyのPojoクラス
     */
    public static final class Body extends AbstractComposite {

        /**
         * One comment record from the post-comment reply; every attribute is declared required.
         */
        @Keep
        public final static Attribute<CommentId> ID = AttributeCompat.of(CommentId.class, "id");

        /**
         * Body.COMMENT shares the key "comment" with Param.COMMENT but is a separate constant.
         * Changing one does not change the other.
         */
        @Keep
        public final static Attribute<String> COMMENT = AttributeCompat.of(String.class, "comment");

        /**
         * Body.USER_ID and Param.USER_ID both use the key "user_id" and the UserId type, yet they
         * are independent attributes.
         */
        @Keep
        public final static Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

        @Keep
        public final static Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

        /**
         * is_more is typed as a String, not a Boolean, so comparisons must use its text value.
         */
        @Keep
        public final static Attribute<String> IS_MORE = AttributeCompat.of(String.class, "is_more");

        /**
         * CREATED and MODIFIED use DateStr, a date held as a string. This differs from the
         * TimeMillis used for view and send dates.
         */
        @Keep
        public final static Attribute<DateStr> CREATED = AttributeCompat.of(DateStr.class, "created");

        @Keep
        public final static Attribute<DateStr> MODIFIED = AttributeCompat.of(DateStr.class, "modified");

        /**
         * Java initialises static fields in textual order. Every attribute above therefore already
         * exists when fromClass runs here.
         */
        @Keep
        public final static DecodeInfo<PostComment.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostComment.Body.class, AttributeMap.class);

        /**
         * The public fields are final and set once in the constructor. Callers read them directly
         * instead of going back to the map.
         */
        public final CommentId id;

        public final String comment;

        public final UserId userId;

        public final PhotoId photoId;

        public final String isMore;

        public final DateStr created;

        public final DateStr modified;

        /**
         * Copies each required attribute into a final field in declaration order; the instance is
         * immutable after this.
         */
        @Keep
        public Body(AttributeMap res) {
            super(res);
            // Nothing is checked for null here, so a key missing from the reply is stored as
            // whatever res.get returns for it.
            this.id = res.get(ID);
            this.comment = res.get(COMMENT);
            this.userId = res.get(USER_ID);
            this.photoId = res.get(PHOTO_ID);
            this.isMore = res.get(IS_MORE);
            this.created = res.get(CREATED);
            this.modified = res.get(MODIFIED);
        }

    }

    /**
     * Paramクラス
     */
    public static final class Param<R> extends AbstractBuilder<R> {

        /**
         * Request parameters for posting a comment; USER_ID, PHOTO_ID, COMMENT and TOKEN are required.
         */
        @Keep
        public final static Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

        @Keep
        public final static Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

        @Keep
        public final static Attribute<String> COMMENT = AttributeCompat.of(String.class, "comment");

        /**
         * ITEM_ID and RECEIVER_ID are seeded empty in the constructor. RECEIVER_ID is typed
         * String, not UserId.
         */
        @Keep
        public final static Attribute<Optional<ItemId>> ITEM_ID = AttributeCompat.ofOptional(ItemId.class, "item_id", false);

        @Keep
        public final static Attribute<Optional<String>> RECEIVER_ID = AttributeCompat.ofOptional(String.class, "receiver_id", false);

        @Keep
        public final static Attribute<String> TOKEN = AttributeCompat.of(String.class, "token");

        /**
         * ofOptionalList wraps a whole List of CommentId in one Optional. An empty Optional
         * therefore differs from a present empty list.
         */
        @Keep
        public final static Attribute<Optional<List<CommentId>>> REPLIED_COMMENT_IDS = AttributeCompat.ofOptionalList(CommentId.class, "replied_comment_ids", false);

        /**
         * ITEM_ID, RECEIVER_ID and REPLIED_COMMENT_IDS are seeded empty so unset optionals are
         * defined.
         */
        public Param(Function<AttributeMap, R> resultConverter) {
            // The base constructor must run before the seeding calls that write into its map.
            super(resultConverter);
            putOptional(ITEM_ID, null);
            putOptional(RECEIVER_ID, null);
            putOptional(REPLIED_COMMENT_IDS, null);
        }

        /**
         * USER_ID is required and has no default. Skipping this setter leaves it absent from the
         * map.
         */
        public PostComment.Param<R> userId(UserId userId) {
            put(USER_ID, userId);
            return this;
        }

        /**
         * Nothing here ties the photo id to the user id. Each is stored independently under its
         * own key.
         */
        public PostComment.Param<R> photoId(PhotoId photoId) {
            put(PHOTO_ID, photoId);
            return this;
        }

        /**
         * The text is stored exactly as passed; this builder does no trimming or length check.
         */
        public PostComment.Param<R> comment(String comment) {
            put(COMMENT, comment);
            return this;
        }

        /**
         * A null list clears the field back to empty rather than sending an empty list.
         */
        public PostComment.Param<R> repliedCommentIds(List<CommentId> repliedCommentIds) {
            putOptional(REPLIED_COMMENT_IDS, repliedCommentIds);
            return this;
        }

    }

    /**
     * Responseクラス
     */
    public static final class Response extends AbstractComposite {

        /**
         * BODY is a required list of comment records, not an optional one.
         */
        @Keep
        public final static Attribute<List<PostComment.Body>> BODY = AttributeCompat.ofList(PostComment.Body.class, "body");

        @Keep
        public final static DecodeInfo<PostComment.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostComment.Response.class, AttributeMap.class);

        /**
         * body is final and read once. A later change to the underlying map does not reassign it.
         */
        public final List<PostComment.Body> body;

        /**
         * Decodes the reply; body is taken as-is from the map with no Optional handling.
         */
        @Keep
        public Response(AttributeMap res) {
            super(res);
            // BODY is read with a plain get, with no Optional unwrapping or null check.
            this.body = res.get(BODY);
        }

    }
}
