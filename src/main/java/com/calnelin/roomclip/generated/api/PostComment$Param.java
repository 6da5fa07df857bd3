package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

/**
 * Paramクラス
 */
public final class PostComment$Param<R> extends AbstractBuilder<R> {

    /**
     * Request parameters for posting a comment; USER_ID, PHOTO_ID, COMMENT and TOKEN are required.
     */
    @Keep
    public final static Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

    @Keep
    public final static Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

    @Keep
    public final static Attribute<String> COMMENT = AttributeCompat.of(String.class, "comment");

    @Keep
    public final static Attribute<Optional<ItemId>> ITEM_ID = AttributeCompat.ofOptional(ItemId.class, "item_id", false);

    @Keep
    public final static Attribute<Optional<String>> RECEIVER_ID = AttributeCompat.ofOptional(String.class, "receiver_id", false);

    @Keep
    public final static Attribute<String> TOKEN = AttributeCompat.of(String.class, "token");

    @Keep
    public final static Attribute<Optional<List<CommentId>>> REPLIED_COMMENT_IDS = AttributeCompat.ofOptionalList(CommentId.class, "replied_comment_ids", false);

    /**
     * ITEM_ID, RECEIVER_ID and REPLIED_COMMENT_IDS are seeded empty so unset optionals are
     * defined.
     */
    public PostComment$Param(Function<AttributeMap, R> resultConverter) {
        super(resultConverter);
        putOptional(ITEM_ID, null);
        putOptional(RECEIVER_ID, null);
        putOptional(REPLIED_COMMENT_IDS, null);
    }

    public PostComment$Param<R> userId(UserId userId) {
        put(USER_ID, userId);
        return this;
    }

    public PostComment$Param<R> photoId(PhotoId photoId) {
        put(PHOTO_ID, photoId);
        return this;
    }

    public PostComment$Param<R> comment(String comment) {
        put(COMMENT, comment);
        return this;
    }

    /**
     * A null list clears the field back to empty rather than sending an empty list.
     */
    public PostComment$Param<R> repliedCommentIds(List<CommentId> repliedCommentIds) {
        putOptional(REPLIED_COMMENT_IDS, repliedCommentIds);
        return this;
    }

}
