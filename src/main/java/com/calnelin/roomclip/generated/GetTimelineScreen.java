/*
 * Describes one timeline request and decodes its reply into a tree of immutable objects. Param
 * gathers request values into an AttributeMap, and the encoder given to it turns that map into R.
 * The reply is read from the top down: Response holds a Body, Body holds lists of Photos,
 * Newcomers and RecommendedUsers, and each of those holds further composites. Every composite
 * constructor passes its map to AbstractComposite and then reads each field by its static
 * Attribute key. An optional key whose Optional is empty becomes a null field. A plain key is
 * stored exactly as the map returns it.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

/**
 * Has no members of its own; every request and reply shape for this call is a nested static class,
 * so callers refer to them as GetTimelineScreen.X.
 */
public final class GetTimelineScreen
{
    /**
     * This class fixes which keys go into the map. R is whatever the supplied encoder yields from
     * the collected AttributeMap.
     */
    public static final class Param<R> extends AbstractBuilder<R>
    {
        /**
         * This is the optional String key sent as next_cursor_mark. The third argument to
         * ofOptional is false here, but true on the response key of the same name.
         */
        @Keep
        public static final Attribute<Optional<String>> NEXT_CURSOR_MARK =
                Attribute.ofOptional(String.class, "next_cursor_mark", false);

        /**
         * The encoder goes to AbstractBuilder unchanged. The cursor key is then put with null
         * before any setter runs.
         */
        public Param(Function<AttributeMap, R> encoder)
        {
            super(encoder);

            // Putting the key with null here means a Param on which nextCursorMark is never called
            // still went through putOptional for this key.
            putOptional(NEXT_CURSOR_MARK, null);
        }

        /**
         * This puts the same key again with the given value and returns this, so calls can be
         * chained. Passing null repeats what the constructor already did.
         */
        public Param<R> nextCursorMark(String nextCursorMark)
        {
            putOptional(NEXT_CURSOR_MARK, nextCursorMark);
            return this;
        }
    }

    /**
     * The top of the decoded reply holds a required body and an optional cursor string.
     */
    public static final class Response extends AbstractComposite
    {
        @Keep
        public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");
        /**
         * This uses the same wire key and String type as Param.NEXT_CURSOR_MARK, so the value read
         * here has the type that Param.nextCursorMark accepts.
         */
        @Keep
        public static final Attribute<Optional<String>> NEXT_CURSOR_MARK =
                Attribute.ofOptional(String.class, "next_cursor_mark", true);
        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final Body body;
        public final @Nullable String nextCursorMark;

        /**
         * super(map) has to run first, as Java requires, and then each field is read by its key.
         */
        @Keep
        public Response(AttributeMap map)
        {
            super(map);
            // BODY is a plain attribute, so its value is stored without unwrapping. Whatever the
            // map returns here, null included, becomes the field.
            this.body = map.get(BODY);
            // An empty Optional becomes null rather than an empty string, so readers must
            // null-check nextCursorMark.
            this.nextCursorMark = map.get(NEXT_CURSOR_MARK).orElse(null);
        }
    }

    /**
     * Groups the three timeline sections. Any section may be absent, and an absent section is
     * null, not an empty list.
     */
    public static final class Body extends AbstractComposite
    {
        /**
         * Photos here resolves to the top-level Photos class, because Body declares no nested
         * Photos of its own.
         */
        @Keep
        public static final Attribute<Optional<List<Photos>>> PHOTOS =
                Attribute.ofOptionalList(Photos.class, "photos", true);
        @Keep
        public static final Attribute<Optional<List<Newcomers>>> NEWCOMERS =
                Attribute.ofOptionalList(Newcomers.class, "newcomers", true);
        @Keep
        public static final Attribute<Optional<List<RecommendedUsers>>> RECOMMENDED_USERS =
                Attribute.ofOptionalList(RecommendedUsers.class, "recommended_users", true);
        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Body.class, AttributeMap.class);

        /**
         * These three lists are null when their Optional was empty, so check each one before
         * iterating.
         */
        public final @Nullable List<Photos> photos;
        public final @Nullable List<Newcomers> newcomers;
        public final @Nullable List<RecommendedUsers> recommendedUsers;

        @Keep
        public Body(AttributeMap map)
        {
            super(map);
            this.photos = map.get(PHOTOS).orElse(null);
            this.newcomers = map.get(NEWCOMERS).orElse(null);
            this.recommendedUsers = map.get(RECOMMENDED_USERS).orElse(null);
        }
    }

    /**
     * One timeline post. It has two required flags and required PhotoInfo, Scores and TakerInfo
     * blocks, plus four optional lists and one optional SharingUserInfo block.
     */
    public static final class Photos extends AbstractComposite
    {
        @Keep
        public static final Attribute<Optional<List<SavedFolders>>> SAVED_FOLDERS =
                Attribute.ofOptionalList(SavedFolders.class, "saved_folders", true);
        @Keep
        public static final Attribute<Optional<List<Comments>>> COMMENTS =
                Attribute.ofOptionalList(Comments.class, "comments", true);
        /**
         * This Boolean key feeds a primitive boolean field. Auto-unboxing means a null from the
         * map would throw NullPointerException while the object is being built.
         */
        @Keep
        public static final Attribute<Boolean> HAS_FOLDER_SAVED =
                Attribute.of(Boolean.class, "has_folder_saved");
        @Keep
        public static final Attribute<Boolean> HAS_LIKED =
                Attribute.of(Boolean.class, "has_liked");
        @Keep
        public static final Attribute<Optional<List<Items>>> ITEMS =
                Attribute.ofOptionalList(Items.class, "items", true);
        @Keep
        public static final Attribute<PhotoInfo> PHOTO_INFO =
                Attribute.of(PhotoInfo.class, "photo_info");
        @Keep
        public static final Attribute<Scores> SCORES =
                Attribute.of(Scores.class, "scores");
        @Keep
        public static final Attribute<Optional<List<Tags>>> TAGS =
                Attribute.ofOptionalList(Tags.class, "tags", true);
        @Keep
        public static final Attribute<TakerInfo> TAKER_INFO =
                Attribute.of(TakerInfo.class, "taker_info");
        /**
         * This is the only optional key in Photos built with false as its third argument; its
         * other optional keys pass true.
         */
        @Keep
        public static final Attribute<Optional<SharingUserInfo>> SHARING_USER_INFO =
                Attribute.ofOptional(SharingUserInfo.class, "sharing_user_info", false);
        @Keep
        public static final DecodeInfo<Photos, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Photos.class, AttributeMap.class);

        /**
         * Five of the fields below come from optional keys and may be null: savedFolders,
         * comments, items, tags and sharingUserInfo. The other five come from plain keys.
         */
        public final @Nullable List<SavedFolders> savedFolders;
        public final @Nullable List<Comments> comments;
        public final boolean hasFolderSaved;
        public final boolean hasLiked;
        public final @Nullable List<Items> items;
        public final PhotoInfo photoInfo;
        public final Scores scores;
        public final @Nullable List<Tags> tags;
        public final TakerInfo takerInfo;
        public final @Nullable SharingUserInfo sharingUserInfo;

        /**
         * Reads the ten keys in the order they are declared. The optional ones go through
         * orElse(null), and the plain ones are assigned as returned.
         */
        @Keep
        public Photos(AttributeMap map)
        {
            super(map);
            this.savedFolders = map.get(SAVED_FOLDERS).orElse(null);
            this.comments = map.get(COMMENTS).orElse(null);
            // hasFolderSaved and hasLiked unbox here, so a missing Boolean fails at this point
            // instead of defaulting to false.
            this.hasFolderSaved = map.get(HAS_FOLDER_SAVED);
            this.hasLiked = map.get(HAS_LIKED);
            this.items = map.get(ITEMS).orElse(null);
            this.photoInfo = map.get(PHOTO_INFO);
            this.scores = map.get(SCORES);
            this.tags = map.get(TAGS).orElse(null);
            this.takerInfo = map.get(TAKER_INFO);
            this.sharingUserInfo = map.get(SHARING_USER_INFO).orElse(null);
        }
    }

    /**
     * A folder the photo is saved in. The FolderId is required and the name is optional.
     */
    public static final class SavedFolders extends AbstractComposite
    {
        @Keep
        public static final Attribute<FolderId> FOLDER_ID =
                Attribute.of(FolderId.class, "folder_id");
        @Keep
        public static final Attribute<Optional<String>> NAME =
                Attribute.ofOptional(String.class, "name", true);
        @Keep
        public static final DecodeInfo<SavedFolders, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(SavedFolders.class, AttributeMap.class);

        public final FolderId folderId;
        public final @Nullable String name;

        @Keep
        public SavedFolders(AttributeMap map)
        {
            super(map);
            this.folderId = map.get(FOLDER_ID);
            this.name = map.get(NAME).orElse(null);
        }
    }

    /**
     * One comment on a post. Its id, user id and shop-page flag are required. The text, name,
     * image and receivers list may be null.
     */
    public static final class Comments extends AbstractComposite
    {
        @Keep
        public static final Attribute<CommentId> COMMENT_ID =
                Attribute.of(CommentId.class, "comment_id");
        @Keep
        public static final Attribute<Optional<String>> COMMENT =
                Attribute.ofOptional(String.class, "comment", true);
        @Keep
        public static final Attribute<UserId> USER_ID =
                Attribute.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<Optional<String>> NAME =
                Attribute.ofOptional(String.class, "name", true);
        @Keep
        public static final Attribute<Optional<UserImage>> IMAGE =
                Attribute.ofOptional(UserImage.class, "image", true);
        /**
         * Receivers resolves to the member class Comments.Receivers declared below.
         */
        @Keep
        public static final Attribute<Optional<List<Receivers>>> RECEIVERS =
                Attribute.ofOptionalList(Receivers.class, "receivers", true);
        @Keep
        public static final Attribute<Boolean> IS_SHOP_PAGE =
                Attribute.of(Boolean.class, "is_shop_page");
        @Keep
        public static final DecodeInfo<Comments, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Comments.class, AttributeMap.class);

        public final CommentId commentId;
        public final @Nullable String comment;
        public final UserId userId;
        public final @Nullable String name;
        /**
         * UserImage is the same type that TakerInfo, Newcomers and RecommendedUsers use for their
         * image key.
         */
        public final @Nullable UserImage image;
        public final @Nullable List<Receivers> receivers;
        public final boolean isShopPage;

        @Keep
        public Comments(AttributeMap map)
        {
            super(map);
            this.commentId = map.get(COMMENT_ID);
            this.comment = map.get(COMMENT).orElse(null);
            this.userId = map.get(USER_ID);
            this.name = map.get(NAME).orElse(null);
            this.image = map.get(IMAGE).orElse(null);
            this.receivers = map.get(RECEIVERS).orElse(null);
            // isShopPage unboxes from Boolean, so a null value would throw here.
            this.isShopPage = map.get(IS_SHOP_PAGE);
        }

        /**
         * Decodes each element of Comments.receivers. The flag and the receiver id are required,
         * and the name may be null.
         */
        public static final class Receivers extends AbstractComposite
        {
            @Keep
            public static final Attribute<Boolean> EXPLICIT_FLAG =
                    Attribute.of(Boolean.class, "explicit_flag");
            @Keep
            public static final Attribute<UserId> RECEIVER_ID =
                    Attribute.of(UserId.class, "receiver_id");
            @Keep
            public static final Attribute<Optional<String>> RECEIVER_NAME =
                    Attribute.ofOptional(String.class, "receiver_name", true);
            @Keep
            public static final DecodeInfo<Receivers, AttributeMap> DECODE_INFO =
                    DecodeInfo.fromClass(Receivers.class, AttributeMap.class);

            public final boolean explicitFlag;
            public final UserId receiverId;
            public final @Nullable String receiverName;

            @Keep
            public Receivers(AttributeMap map)
            {
                super(map);
                // explicitFlag unboxes from Boolean, so a null value would throw
                // NullPointerException.
                this.explicitFlag = map.get(EXPLICIT_FLAG);
                this.receiverId = map.get(RECEIVER_ID);
                this.receiverName = map.get(RECEIVER_NAME).orElse(null);
            }
        }
    }

    /**
     * A product entry on a photo. The id and image are required, and the location marker is
     * optional.
     */
    public static final class Items extends AbstractComposite
    {
        @Keep
        public static final Attribute<ItemId> ITEM_ID =
                Attribute.of(ItemId.class, "item_id");
        @Keep
        public static final Attribute<ItemImage> IMAGE =
                Attribute.of(ItemImage.class, "image");
        @Keep
        public static final Attribute<Optional<PhotoLocationMarker>> PHOTO_LOCATION_MARKER =
                Attribute.ofOptional(PhotoLocationMarker.class, "photo_location_marker", false);
        @Keep
        public static final DecodeInfo<Items, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Items.class, AttributeMap.class);

        public final ItemId itemId;
        public final ItemImage image;
        public final @Nullable PhotoLocationMarker photoLocationMarker;

        @Keep
        public Items(AttributeMap map)
        {
            super(map);
            this.itemId = map.get(ITEM_ID);
            this.image = map.get(IMAGE);
            this.photoLocationMarker = map.get(PHOTO_LOCATION_MARKER).orElse(null);
        }
    }

    /**
     * All three keys are required. The centre values unbox from Double into primitive fields, so a
     * map value of 0.5 becomes centerX == 0.5, and a null would throw.
     */
    public static final class PhotoLocationMarker extends AbstractComposite
    {
        @Keep
        public static final Attribute<Double> CENTER_X =
                Attribute.of(Double.class, "center_x");
        @Keep
        public static final Attribute<Double> CENTER_Y =
                Attribute.of(Double.class, "center_y");
        @Keep
        public static final Attribute<String> NAME =
                Attribute.of(String.class, "name");
        @Keep
        public static final DecodeInfo<PhotoLocationMarker, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(PhotoLocationMarker.class, AttributeMap.class);

        public final double centerX;
        public final double centerY;
        public final String name;

        @Keep
        public PhotoLocationMarker(AttributeMap map)
        {
            super(map);
            this.centerX = map.get(CENTER_X);
            this.centerY = map.get(CENTER_Y);
            this.name = map.get(NAME);
        }
    }

    /**
     * A tag on a photo. The TagId is required and the name may be null.
     */
    public static final class Tags extends AbstractComposite
    {
        @Keep
        public static final Attribute<TagId> TAG_ID =
                Attribute.of(TagId.class, "tag_id");
        @Keep
        public static final Attribute<Optional<String>> NAME =
                Attribute.ofOptional(String.class, "name", true);
        @Keep
        public static final DecodeInfo<Tags, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Tags.class, AttributeMap.class);

        public final TagId tagId;
        public final @Nullable String name;

        @Keep
        public Tags(AttributeMap map)
        {
            super(map);
            this.tagId = map.get(TAG_ID);
            this.name = map.get(NAME).orElse(null);
        }
    }

    /**
     * The photo's author. It uses the same four keys, with the same types, as the user part of
     * Comments: user_id, name, image and is_shop_page.
     */
    public static final class TakerInfo extends AbstractComposite
    {
        @Keep
        public static final Attribute<UserId> USER_ID =
                Attribute.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<Optional<String>> NAME =
                Attribute.ofOptional(String.class, "name", true);
        @Keep
        public static final Attribute<Optional<UserImage>> IMAGE =
                Attribute.ofOptional(UserImage.class, "image", true);
        @Keep
        public static final Attribute<Boolean> IS_SHOP_PAGE =
                Attribute.of(Boolean.class, "is_shop_page");
        @Keep
        public static final DecodeInfo<TakerInfo, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(TakerInfo.class, AttributeMap.class);

        public final UserId userId;
        public final @Nullable String name;
        public final @Nullable UserImage image;
        public final boolean isShopPage;

        @Keep
        public TakerInfo(AttributeMap map)
        {
            super(map);
            this.userId = map.get(USER_ID);
            this.name = map.get(NAME).orElse(null);
            this.image = map.get(IMAGE).orElse(null);
            // isShopPage unboxes like the other Boolean fields, so the key must be present and
            // non-null.
            this.isShopPage = map.get(IS_SHOP_PAGE);
        }
    }

    /**
     * Counters unboxed into int. For example, an Integer of 12 under likes gives likes == 12, and
     * a null would throw NullPointerException.
     */
    public static final class Scores extends AbstractComposite
    {
        @Keep
        public static final Attribute<Integer> COMMENTS =
                Attribute.of(Integer.class, "comments");
        @Keep
        public static final Attribute<Integer> LIKES =
                Attribute.of(Integer.class, "likes");
        @Keep
        public static final DecodeInfo<Scores, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Scores.class, AttributeMap.class);

        public final int comments;
        public final int likes;

        @Keep
        public Scores(AttributeMap map)
        {
            super(map);
            this.comments = map.get(COMMENTS);
            this.likes = map.get(LIKES);
        }
    }

    /**
     * Core photo data. The id, the Image from common.apiref and the DateStr creation value are
     * required, and the two goods links may be null.
     */
    public static final class PhotoInfo extends AbstractComposite
    {
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID =
                Attribute.of(PhotoId.class, "photo_id");
        @Keep
        public static final Attribute<Image> PHOTO_IMAGE =
                Attribute.of(Image.class, "photo_image");
        @Keep
        public static final Attribute<Optional<String>> GOODS_LINK =
                Attribute.ofOptional(String.class, "goods_link", true);
        @Keep
        public static final Attribute<Optional<String>> GOODS_LINK_WEB =
                Attribute.ofOptional(String.class, "goods_link_web", true);
        @Keep
        public static final Attribute<DateStr> CREATED =
                Attribute.of(DateStr.class, "created");
        @Keep
        public static final DecodeInfo<PhotoInfo, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(PhotoInfo.class, AttributeMap.class);

        public final PhotoId photoId;
        public final Image photoImage;
        public final @Nullable String goodsLink;
        public final @Nullable String goodsLinkWeb;
        public final DateStr created;

        @Keep
        public PhotoInfo(AttributeMap map)
        {
            super(map);
            this.photoId = map.get(PHOTO_ID);
            this.photoImage = map.get(PHOTO_IMAGE);
            this.goodsLink = map.get(GOODS_LINK).orElse(null);
            this.goodsLinkWeb = map.get(GOODS_LINK_WEB).orElse(null);
            this.created = map.get(CREATED);
        }
    }

    /**
     * Unlike the other user blocks, this one reads name through a plain String key, so name is
     * never unwrapped to null here.
     */
    public static final class SharingUserInfo extends AbstractComposite
    {
        @Keep
        public static final Attribute<UserId> USER_ID =
                Attribute.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<String> NAME =
                Attribute.of(String.class, "name");
        @Keep
        public static final DecodeInfo<SharingUserInfo, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(SharingUserInfo.class, AttributeMap.class);

        public final UserId userId;
        public final String name;

        @Keep
        public SharingUserInfo(AttributeMap map)
        {
            super(map);
            this.userId = map.get(USER_ID);
            this.name = map.get(NAME);
        }
    }

    /**
     * A new user with a preview of photos. Unlike Body's lists, the photos list is a plain
     * attribute and is not wrapped in Optional.
     */
    public static final class Newcomers extends AbstractComposite
    {
        @Keep
        public static final Attribute<UserId> USER_ID =
                Attribute.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<Optional<String>> NAME =
                Attribute.ofOptional(String.class, "name", true);
        @Keep
        public static final Attribute<Optional<UserImage>> IMAGE =
                Attribute.ofOptional(UserImage.class, "image", true);
        @Keep
        public static final Attribute<Boolean> HAS_FOLLOWED =
                Attribute.of(Boolean.class, "has_followed");
        /**
         * Photos here resolves to Newcomers.Photos, because the member class shadows the top-level
         * Photos inside Newcomers.
         */
        @Keep
        public static final Attribute<List<Photos>> PHOTOS =
                Attribute.ofList(Photos.class, "photos");
        @Keep
        public static final DecodeInfo<Newcomers, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Newcomers.class, AttributeMap.class);

        public final UserId userId;
        public final @Nullable String name;
        public final @Nullable UserImage image;
        public final boolean hasFollowed;
        public final List<Photos> photos;

        @Keep
        public Newcomers(AttributeMap map)
        {
            super(map);
            this.userId = map.get(USER_ID);
            this.name = map.get(NAME).orElse(null);
            this.image = map.get(IMAGE).orElse(null);
            this.hasFollowed = map.get(HAS_FOLLOWED);
            // There is no orElse, because PHOTOS is not optional, so the list is stored as the map
            // returns it.
            this.photos = map.get(PHOTOS);
        }

        /**
         * A slimmer photo shape that holds only the id and image, unlike the top-level Photos with
         * its ten fields.
         */
        public static final class Photos extends AbstractComposite
        {
            @Keep
            public static final Attribute<PhotoId> PHOTO_ID =
                    Attribute.of(PhotoId.class, "photo_id");
            @Keep
            public static final Attribute<Image> PHOTO_IMAGE =
                    Attribute.of(Image.class, "photo_image");
            @Keep
            public static final DecodeInfo<Photos, AttributeMap> DECODE_INFO =
                    DecodeInfo.fromClass(Photos.class, AttributeMap.class);

            public final PhotoId photoId;
            public final Image photoImage;

            @Keep
            public Photos(AttributeMap map)
            {
                super(map);
                this.photoId = map.get(PHOTO_ID);
                this.photoImage = map.get(PHOTO_IMAGE);
            }
        }
    }

    /**
     * It has the same keys and types as Newcomers, but with its own nested Photos class.
     */
    public static final class RecommendedUsers extends AbstractComposite
    {
        @Keep
        public static final Attribute<UserId> USER_ID =
                Attribute.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<Optional<String>> NAME =
                Attribute.ofOptional(String.class, "name", true);
        @Keep
        public static final Attribute<Optional<UserImage>> IMAGE =
                Attribute.ofOptional(UserImage.class, "image", true);
        @Keep
        public static final Attribute<Boolean> HAS_FOLLOWED =
                Attribute.of(Boolean.class, "has_followed");
        /**
         * This resolves to RecommendedUsers.Photos through the same shadowing; the field below
         * spells that type out in full.
         */
        @Keep
        public static final Attribute<List<Photos>> PHOTOS =
                Attribute.ofList(Photos.class, "photos");
        @Keep
        public static final DecodeInfo<RecommendedUsers, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(RecommendedUsers.class, AttributeMap.class);

        public final UserId userId;
        public final @Nullable String name;
        public final @Nullable UserImage image;
        public final boolean hasFollowed;
        public final List<GetTimelineScreen.RecommendedUsers.Photos> photos;

        @Keep
        public RecommendedUsers(AttributeMap map)
        {
            super(map);
            this.userId = map.get(USER_ID);
            this.name = map.get(NAME).orElse(null);
            this.image = map.get(IMAGE).orElse(null);
            this.hasFollowed = map.get(HAS_FOLLOWED);
            this.photos = map.get(PHOTOS);
        }

        /**
         * It matches Newcomers.Photos field for field but is a separate class, so the two are not
         * interchangeable.
         */
        public static final class Photos extends AbstractComposite
        {
            @Keep
            public static final Attribute<PhotoId> PHOTO_ID =
                    Attribute.of(PhotoId.class, "photo_id");
            @Keep
            public static final Attribute<Image> PHOTO_IMAGE =
                    Attribute.of(Image.class, "photo_image");
            /**
             * The qualified name here names the same class that the simple name Photos names
             * inside RecommendedUsers.
             */
            @Keep
            public static final DecodeInfo<GetTimelineScreen.RecommendedUsers.Photos, AttributeMap> DECODE_INFO =
                    DecodeInfo.fromClass(
                            GetTimelineScreen.RecommendedUsers.Photos.class, AttributeMap.class);

            public final PhotoId photoId;
            public final Image photoImage;

            @Keep
            public Photos(AttributeMap map)
            {
                super(map);
                this.photoId = map.get(PHOTO_ID);
                this.photoImage = map.get(PHOTO_IMAGE);
            }
        }
    }
}
