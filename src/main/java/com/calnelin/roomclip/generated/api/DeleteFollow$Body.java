package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Decoded form of the record returned under "body" after a follow is deleted. Each Attribute's
 * string is the wire key, so renaming a constant is safe but changing its string breaks decoding.
 */
public final class DeleteFollow$Body extends AbstractComposite {
    @Keep
    public static final Attribute<FollowId> FOLLOW_ID = Attribute.of(
            FollowId.class, "follow_id");

    @Keep
    public static final Attribute<UserId> FOLLOWING_ID = Attribute.of(
            UserId.class, "following_id");

    @Keep
    public static final Attribute<UserId> FOLLOWED_ID = Attribute.of(
            UserId.class, "followed_id");

    @Keep
    public static final Attribute<DateStr> CREATED = Attribute.of(
            DateStr.class, "created");

    @Keep
    public static final Attribute<DateStr> MODIFIED = Attribute.of(
            DateStr.class, "modified");

    @Keep
    public static final DecodeInfo<DeleteFollow$Body, AttributeMap> DECODE_INFO = DecodeInfo
            .fromClass(DeleteFollow$Body.class, AttributeMap.class);

    public final FollowId followId;

    public final UserId followingId;

    public final UserId followedId;

    public final DateStr created;

    public final DateStr modified;

    @Keep
    public DeleteFollow$Body(final AttributeMap src) {
        // The superclass gets the whole map before any field is read from it.
        super(src);

        this.followId = src.get(FOLLOW_ID);
        this.followingId = src.get(FOLLOWING_ID);
        this.followedId = src.get(FOLLOWED_ID);
        this.created = src.get(CREATED);
        this.modified = src.get(MODIFIED);
    }
}
