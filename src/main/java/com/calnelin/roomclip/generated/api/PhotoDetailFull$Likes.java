package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Decoded view of one like on the photo. comment_id and sns_share are required, and the app
 * client, name and image may be null.
 */
public final class PhotoDetailFull$Likes extends AbstractComposite {

    @Keep
    public static final Attribute<LikeId> ID = AttributeCompat.of(LikeId.class, "id");

    @Keep
    public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

    @Keep
    public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

    @Keep
    public static final Attribute<CommentId> COMMENT_ID = AttributeCompat.of(CommentId.class, "comment_id");

    @Keep
    public static final Attribute<String> SNS_SHARE = AttributeCompat.of(String.class, "sns_share");

    @Keep
    public static final Attribute<Optional<String>> APP_CLIENT = AttributeCompat.ofOptional(String.class, "app_client", false);

    @Keep
    public static final Attribute<DateStr> CREATED = AttributeCompat.of(DateStr.class, "created");

    @Keep
    public static final Attribute<DateStr> MODIFIED = AttributeCompat.of(DateStr.class, "modified");

    @Keep
    public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

    @Keep
    public static final Attribute<Optional<String>> IMAGE = AttributeCompat.ofOptional(String.class, "image", true);

    @Keep
    public static final DecodeInfo<PhotoDetailFull$Likes, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$Likes.class, AttributeMap.class);

    public final LikeId id;

    public final UserId userId;

    public final PhotoId photoId;

    public final CommentId commentId;

    public final String snsShare;

    public final String appClient;

    public final DateStr created;

    public final DateStr modified;

    public final String name;

    public final String image;


    @Keep
    public PhotoDetailFull$Likes(AttributeMap map) {
        super(map);

        id = map.get(ID);
        userId = map.get(USER_ID);
        photoId = map.get(PHOTO_ID);
        commentId = map.get(COMMENT_ID);
        snsShare = map.get(SNS_SHARE);
        appClient = map.get(APP_CLIENT).orElse(null);
        created = map.get(CREATED);
        modified = map.get(MODIFIED);
        name = map.get(NAME).orElse(null);
        image = map.get(IMAGE).orElse(null);
    }
}
