package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

/**
 * Decoded view of one comment. Item, receiver and question data are all optional, so a plain
 * comment leaves those fields null.
 */
public final class PhotoDetailFull$Comments extends AbstractComposite {

    @Keep
    public static final Attribute<Optional<String>> COMMENT = AttributeCompat.ofOptional(String.class, "comment", true);

    @Keep
    public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

    @Keep
    public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

    @Keep
    public static final Attribute<String> IS_MORE = AttributeCompat.of(String.class, "is_more");

    @Keep
    public static final Attribute<DateStr> CREATED = AttributeCompat.of(DateStr.class, "created");

    @Keep
    public static final Attribute<DateStr> MODIFIED = AttributeCompat.of(DateStr.class, "modified");

    @Keep
    public static final Attribute<CommentId> COMMENT_ID = AttributeCompat.of(CommentId.class, "comment_id");

    @Keep
    public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

    @Keep
    public static final Attribute<Optional<UserImage>> IMAGE = AttributeCompat.ofOptional(UserImage.class, "image", true);

    @Keep
    public static final Attribute<Optional<ItemId>> ITEM_ID = AttributeCompat.ofOptional(ItemId.class, "item_id", true);

    @Keep
    public static final Attribute<Optional<String>> ITEM_IMAGE = AttributeCompat.ofOptional(String.class, "item_image", true);

    @Keep
    public static final Attribute<Optional<String>> ITEM_DESCRIPTION = AttributeCompat.ofOptional(String.class, "item_description", true);

    /**
     * The receivers list is optional as a whole. When absent it becomes null, not an empty list.
     */
    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$CommentReceivers>>> RECEIVERS = AttributeCompat.ofOptionalList(PhotoDetailFull$CommentReceivers.class, "receivers", true);

    /**
     * question_id uses the flag set to false, unlike the other optional attributes in this class.
     */
    @Keep
    public static final Attribute<Optional<QuestionId>> QUESTION_ID = AttributeCompat.ofOptional(QuestionId.class, "question_id", false);

    @Keep
    public static final Attribute<Boolean> IS_SHOP_PAGE = AttributeCompat.of(Boolean.class, "is_shop_page");

    @Keep
    public static final DecodeInfo<PhotoDetailFull$Comments, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$Comments.class, AttributeMap.class);

    public final String comment;

    public final UserId userId;

    public final PhotoId photoId;

    public final String isMore;

    public final DateStr created;

    public final DateStr modified;

    public final CommentId commentId;

    public final String name;

    public final UserImage image;

    public final ItemId itemId;

    public final String itemImage;

    public final String itemDescription;

    public final List<PhotoDetailFull$CommentReceivers> receivers;

    public final QuestionId questionId;

    public final boolean isShopPage;


    @Keep
    public PhotoDetailFull$Comments(AttributeMap map) {
        super(map);

        comment = map.get(COMMENT).orElse(null);
        userId = map.get(USER_ID);
        photoId = map.get(PHOTO_ID);
        // isMore is read as the raw String from the response, not parsed into a flag.
        isMore = map.get(IS_MORE);
        created = map.get(CREATED);
        modified = map.get(MODIFIED);
        commentId = map.get(COMMENT_ID);
        name = map.get(NAME).orElse(null);
        image = map.get(IMAGE).orElse(null);
        itemId = map.get(ITEM_ID).orElse(null);
        itemImage = map.get(ITEM_IMAGE).orElse(null);
        itemDescription = map.get(ITEM_DESCRIPTION).orElse(null);
        // When the receivers list is missing, this field is null, so check for null before
        // iterating.
        receivers = map.get(RECEIVERS).orElse(null);
        questionId = map.get(QUESTION_ID).orElse(null);
        // The Boolean is auto-unboxed into a primitive, so this throws a NullPointerException if
        // the map returns null for is_shop_page.
        isShopPage = map.get(IS_SHOP_PAGE);
    }
}
