package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Decoded view of a like record; each field is read once from the attribute map in the constructor
 * and kept as a final field.
 */
public final class PostLike$Body extends AbstractComposite {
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
    @Keep
    public static final Attribute<Optional<String>> APP_CLIENT = Attribute.ofOptional(String.class, "app_client", false);
    @Keep
    public static final Attribute<DateStr> CREATED = Attribute.of(DateStr.class, "created");
    @Keep
    public static final Attribute<DateStr> MODIFIED = Attribute.of(DateStr.class, "modified");

    @Keep
    public PostLike$Body(AttributeMap attributeMap) {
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

    @Keep
    public static final DecodeInfo<PostLike$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostLike$Body.class, AttributeMap.class);
    public final LikeId likeId;
    public final UserId userId;
    public final PhotoId photoId;
    public final CommentId commentId;
    public final String snsShare;
    public final String appClient;
    public final DateStr created;
    public final DateStr modified;
}
