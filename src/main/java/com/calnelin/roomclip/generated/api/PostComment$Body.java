package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * コメントのBodyのPojoクラス
 */
public final class PostComment$Body extends AbstractComposite {

    /**
     * One comment record from the post-comment reply; every attribute is declared required.
     */
    @Keep
    public final static Attribute<CommentId> ID = AttributeCompat.of(CommentId.class, "id");

    @Keep
    public final static Attribute<String> COMMENT = AttributeCompat.of(String.class, "comment");

    @Keep
    public final static Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

    @Keep
    public final static Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

    /**
     * is_more is typed as a String, not a Boolean, so comparisons must use its text value.
     */
    @Keep
    public final static Attribute<String> IS_MORE = AttributeCompat.of(String.class, "is_more");

    @Keep
    public final static Attribute<DateStr> CREATED = AttributeCompat.of(DateStr.class, "created");

    @Keep
    public final static Attribute<DateStr> MODIFIED = AttributeCompat.of(DateStr.class, "modified");

    @Keep
    public final static DecodeInfo<PostComment$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostComment$Body.class, AttributeMap.class);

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
    public PostComment$Body(AttributeMap res) {
        super(res);
        this.id = res.get(ID);
        this.comment = res.get(COMMENT);
        this.userId = res.get(USER_ID);
        this.photoId = res.get(PHOTO_ID);
        this.isMore = res.get(IS_MORE);
        this.created = res.get(CREATED);
        this.modified = res.get(MODIFIED);
    }

}
