/*
 * Builds the full photo-detail request and decodes its reply. Param collects photo_id and an
 * optional user_id on top of preset offer and search_logging values, and its function turns them
 * into an R. The reply is decoded as Response, which holds a FullBody. FullBody's constructor
 * pulls every section from the AttributeMap: the required scores, taker_info and photo_info, plus
 * many optional lists of nested views such as Comments, Items and Tags, each with its own
 * DECODE_INFO. Every view unwraps optional attributes with orElse(null) and unboxes required
 * Boolean, Integer and Double values into primitive fields.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.common.apiref.ConventionalImageInfo;
import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract with no members of its own; it only groups the request builder and the nested response
 * views.
 */
public abstract class PhotoDetailFull {

    /**
     * Decoded view of one entry in the response's cliped_folders list. The folder id is read as
     * required, and the name is optional and may come back null.
     */
    public static final class ClipedFolders extends AbstractComposite {

        /**
         * Read with a plain get, so folderId is stored exactly as the map returns it; only name is
         * wrapped in an Optional.
         */
        @Keep
        public static final Attribute<FolderId> FOLDER_ID = AttributeCompat.of(FolderId.class, "folder_id");

        @Keep
        public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

        /**
         * Ties this view to its AttributeMap constructor; FullBody's CLIPED_FOLDERS list attribute
         * names this class as its element type.
         */
        @Keep
        public static final DecodeInfo<PhotoDetailFull.ClipedFolders, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.ClipedFolders.class, AttributeMap.class);

        public final FolderId folderId;

        public final String name;


        @Keep
        public ClipedFolders(AttributeMap map) {
            // The superclass receives the raw map before any field is read. PhotoInfo.imageInfo
            // later reads an inherited map field, which shows that views of this kind can still
            // reach their source map after construction.
            super(map);

            folderId = map.get(FOLDER_ID);
            // An absent name is stored as null rather than as an Optional, so callers have to
            // null-check this field.
            name = map.get(NAME).orElse(null);
        }
    }

    /**
     * Decoded view of one clip on the photo. The id, user, photo and both timestamps are required,
     * while the app client, name and image are optional.
     */
    public static final class Clips extends AbstractComposite {

        /**
         * ClipId, UserId and PhotoId are distinct types, so a clip's own id cannot be passed where
         * its user id or photo id is expected.
         */
        @Keep
        public static final Attribute<ClipId> ID = AttributeCompat.of(ClipId.class, "id");

        @Keep
        public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

        /**
         * Unlike the name and image, this optional is declared with the flag set to false. Keep that
         * flag as it is when regenerating or copying this attribute.
         */
        @Keep
        public static final Attribute<Optional<String>> APP_CLIENT = AttributeCompat.ofOptional(String.class, "app_client", false);

        /**
         * created and modified are both required DateStr values, unlike the optional String fields
         * around them.
         */
        @Keep
        public static final Attribute<DateStr> CREATED = AttributeCompat.of(DateStr.class, "created");

        @Keep
        public static final Attribute<DateStr> MODIFIED = AttributeCompat.of(DateStr.class, "modified");

        @Keep
        public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE = AttributeCompat.ofOptional(String.class, "image", true);

        @Keep
        public static final DecodeInfo<PhotoDetailFull.Clips, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.Clips.class, AttributeMap.class);

        public final ClipId id;

        public final UserId userId;

        public final PhotoId photoId;

        public final String appClient;

        public final DateStr created;

        public final DateStr modified;

        public final String name;

        public final String image;


        @Keep
        public Clips(AttributeMap map) {
            super(map);

            // The required ids are read with a plain get and stored as returned, before the
            // optional fields are unwrapped.
            id = map.get(ID);
            userId = map.get(USER_ID);
            photoId = map.get(PHOTO_ID);
            // Each optional attribute is unwrapped with orElse(null), so absent values surface as null
            // fields.
            appClient = map.get(APP_CLIENT).orElse(null);
            created = map.get(CREATED);
            modified = map.get(MODIFIED);
            name = map.get(NAME).orElse(null);
            image = map.get(IMAGE).orElse(null);
        }
    }

    /**
     * Decoded view of one user who receives a comment. Only receiver_name is optional.
     */
    public static final class CommentReceivers extends AbstractComposite {

        /**
         * receiver_id is typed UserId, the same type as Comments.userId and TakerInfo.userId, so
         * those ids can be compared directly.
         */
        @Keep
        public static final Attribute<UserId> RECEIVER_ID = AttributeCompat.of(UserId.class, "receiver_id");

        @Keep
        public static final Attribute<Optional<String>> RECEIVER_NAME = AttributeCompat.ofOptional(String.class, "receiver_name", true);

        @Keep
        public static final Attribute<String> EXPLICIT_FLAG = AttributeCompat.of(String.class, "explicit_flag");

        @Keep
        public static final DecodeInfo<PhotoDetailFull.CommentReceivers, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.CommentReceivers.class, AttributeMap.class);

        public final UserId receiverId;

        public final String receiverName;

        public final String explicitFlag;


        @Keep
        public CommentReceivers(AttributeMap map) {
            super(map);

            receiverId = map.get(RECEIVER_ID);
            receiverName = map.get(RECEIVER_NAME).orElse(null);
            // The explicit flag is kept as the raw String from the response. It is not converted to a
            // boolean here.
            explicitFlag = map.get(EXPLICIT_FLAG);
        }
    }

    /**
     * Decoded view of one comment. Item, receiver and question data are all optional, so a plain
     * comment leaves those fields null.
     */
    public static final class Comments extends AbstractComposite {

        /**
         * Even the comment text is optional, so comment can be null on an entry whose ids and
         * timestamps are all present.
         */
        @Keep
        public static final Attribute<Optional<String>> COMMENT = AttributeCompat.ofOptional(String.class, "comment", true);

        @Keep
        public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

        /**
         * is_more is a required String, and nothing in this class interprets its value.
         */
        @Keep
        public static final Attribute<String> IS_MORE = AttributeCompat.of(String.class, "is_more");

        @Keep
        public static final Attribute<DateStr> CREATED = AttributeCompat.of(DateStr.class, "created");

        @Keep
        public static final Attribute<DateStr> MODIFIED = AttributeCompat.of(DateStr.class, "modified");

        /**
         * comment_id identifies the entry itself, while user_id and photo_id refer to a user and a
         * photo.
         */
        @Keep
        public static final Attribute<CommentId> COMMENT_ID = AttributeCompat.of(CommentId.class, "comment_id");

        @Keep
        public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

        /**
         * Typed UserImage, not String, unlike the image fields of Clips, Likes and Relikers.
         */
        @Keep
        public static final Attribute<Optional<UserImage>> IMAGE = AttributeCompat.ofOptional(UserImage.class, "image", true);

        /**
         * The three item_* attributes are independent optionals, so item_id may be present while
         * item_image or item_description is null.
         */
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
        public static final Attribute<Optional<List<PhotoDetailFull.CommentReceivers>>> RECEIVERS = AttributeCompat.ofOptionalList(PhotoDetailFull.CommentReceivers.class, "receivers", true);

        /**
         * question_id uses the flag set to false, unlike the other optional attributes in this class.
         */
        @Keep
        public static final Attribute<Optional<QuestionId>> QUESTION_ID = AttributeCompat.ofOptional(QuestionId.class, "question_id", false);

        /**
         * The only required Boolean in this view; its value lands in a primitive field.
         */
        @Keep
        public static final Attribute<Boolean> IS_SHOP_PAGE = AttributeCompat.of(Boolean.class, "is_shop_page");

        @Keep
        public static final DecodeInfo<PhotoDetailFull.Comments, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.Comments.class, AttributeMap.class);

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

        public final List<PhotoDetailFull.CommentReceivers> receivers;

        public final QuestionId questionId;

        /**
         * A primitive boolean, so unlike the reference fields it can never hold null once the
         * object is built.
         */
        public final boolean isShopPage;


        @Keep
        public Comments(AttributeMap map) {
            super(map);

            // Reads follow the order in which the attributes are declared, with one get per key.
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
            // questionId is null whenever the Optional for question_id is empty.
            questionId = map.get(QUESTION_ID).orElse(null);
            // The Boolean is auto-unboxed into a primitive, so this throws a NullPointerException if
            // the map returns null for is_shop_page.
            isShopPage = map.get(IS_SHOP_PAGE);
        }
    }

    /**
     * Decoded view of one disabled-action entry. Both the id and the value are required.
     */
    public static final class DisabledActions extends AbstractComposite {

        /**
         * Both id and value use dedicated DisabledAction types rather than String, so they are
         * compared through those types' equals.
         */
        @Keep
        public static final Attribute<DisabledActionId> ID = AttributeCompat.of(DisabledActionId.class, "id");

        @Keep
        public static final Attribute<DisabledActionValue> VALUE = AttributeCompat.of(DisabledActionValue.class, "value");

        @Keep
        public static final DecodeInfo<PhotoDetailFull.DisabledActions, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.DisabledActions.class, AttributeMap.class);

        public final DisabledActionId id;

        public final DisabledActionValue value;


        @Keep
        public DisabledActions(AttributeMap map) {
            super(map);

            // Both attributes are read with a plain get, with no Optional to unwrap.
            id = map.get(ID);
            value = map.get(VALUE);
        }
    }

    /**
     * Decoded view of one entry in the folders list. The folder id is required and the name may be
     * null.
     */
    public static final class Folders extends AbstractComposite {

        /**
         * Same two keys and types as ClipedFolders; FullBody reads the folders list into this
         * class and the cliped_folders list into the other.
         */
        @Keep
        public static final Attribute<FolderId> FOLDER_ID = AttributeCompat.of(FolderId.class, "folder_id");

        @Keep
        public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

        @Keep
        public static final DecodeInfo<PhotoDetailFull.Folders, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.Folders.class, AttributeMap.class);

        public final FolderId folderId;

        public final String name;


        @Keep
        public Folders(AttributeMap map) {
            super(map);

            folderId = map.get(FOLDER_ID);
            name = map.get(NAME).orElse(null);
        }
    }

    /**
     * Top-level body of the full photo-detail response. Most lists are optional and come back null
     * when absent, but scores, taker_info and photo_info are read as required.
     */
    public static final class FullBody extends AbstractComposite {

        /**
         * tags is the first of many optional lists. Each element type named in these attributes is
         * one of the views declared in this class.
         */
        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.Tags>>> TAGS = AttributeCompat.ofOptionalList(PhotoDetailFull.Tags.class, "tags", true);

        /**
         * scores is a single required composite, not a list, so it is read with a plain get and
         * never unwrapped.
         */
        @Keep
        public static final Attribute<PhotoDetailFull.Scores> SCORES = AttributeCompat.of(PhotoDetailFull.Scores.class, "scores");

        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.Comments>>> COMMENTS = AttributeCompat.ofOptionalList(PhotoDetailFull.Comments.class, "comments", true);

        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.ReferringPhotos>>> REFERRING_PHOTOS = AttributeCompat.ofOptionalList(PhotoDetailFull.ReferringPhotos.class, "referring_photos", true);

        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.Likes>>> LIKES = AttributeCompat.ofOptionalList(PhotoDetailFull.Likes.class, "likes", true);

        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.Clips>>> CLIPS = AttributeCompat.ofOptionalList(PhotoDetailFull.Clips.class, "clips", true);

        /**
         * The element type is the singular ParticipatedMonitor, while the key and field names are
         * plural.
         */
        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.ParticipatedMonitor>>> PARTICIPATED_MONITORS = AttributeCompat.ofOptionalList(PhotoDetailFull.ParticipatedMonitor.class, "participated_monitors", true);

        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.Items>>> ITEMS = AttributeCompat.ofOptionalList(PhotoDetailFull.Items.class, "items", true);

        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.SupposedItems>>> SUPPOSED_ITEMS = AttributeCompat.ofOptionalList(PhotoDetailFull.SupposedItems.class, "supposed_items", true);

        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.Folders>>> FOLDERS = AttributeCompat.ofOptionalList(PhotoDetailFull.Folders.class, "folders", true);

        /**
         * A required single composite, unlike the list-shaped sections around it.
         */
        @Keep
        public static final Attribute<PhotoDetailFull.TakerInfo> TAKER_INFO = AttributeCompat.of(PhotoDetailFull.TakerInfo.class, "taker_info");

        /**
         * photo_info is the only list declared with ofList rather than ofOptionalList, so it is never
         * unwrapped to null here.
         */
        @Keep
        public static final Attribute<List<PhotoDetailFull.PhotoInfo>> PHOTO_INFO = AttributeCompat.ofList(PhotoDetailFull.PhotoInfo.class, "photo_info");

        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.ClipedFolders>>> CLIPED_FOLDERS = AttributeCompat.ofOptionalList(PhotoDetailFull.ClipedFolders.class, "cliped_folders", true);

        /**
         * has_liked, has_cliped, has_foldered, has_muted and is_blocking are the body's required
         * Booleans, and each is stored in a primitive field.
         */
        @Keep
        public static final Attribute<Boolean> HAS_LIKED = AttributeCompat.of(Boolean.class, "has_liked");

        @Keep
        public static final Attribute<Boolean> HAS_CLIPED = AttributeCompat.of(Boolean.class, "has_cliped");

        @Keep
        public static final Attribute<Boolean> HAS_FOLDERED = AttributeCompat.of(Boolean.class, "has_foldered");

        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.Relikers>>> RELIKERS = AttributeCompat.ofOptionalList(PhotoDetailFull.Relikers.class, "relikers", true);

        @Keep
        public static final Attribute<Boolean> HAS_MUTED = AttributeCompat.of(Boolean.class, "has_muted");

        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.DisabledActions>>> DISABLED_ACTIONS = AttributeCompat.ofOptionalList(PhotoDetailFull.DisabledActions.class, "disabled_actions", true);

        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.PublishedArticles>>> PUBLISHED_ARTICLES = AttributeCompat.ofOptionalList(PhotoDetailFull.PublishedArticles.class, "published_articles", true);

        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.SimilarRoomItems>>> SIMILAR_ROOM_ITEMS = AttributeCompat.ofOptionalList(PhotoDetailFull.SimilarRoomItems.class, "similar_room_items", true);

        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.RelatedItems>>> RELATED_ITEMS = AttributeCompat.ofOptionalList(PhotoDetailFull.RelatedItems.class, "related_items", true);

        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.Questions>>> QUESTIONS = AttributeCompat.ofOptionalList(PhotoDetailFull.Questions.class, "questions", true);

        @Keep
        public static final Attribute<Optional<List<PhotoDetailFull.RelatedPhotos>>> RELATED_PHOTOS = AttributeCompat.ofOptionalList(PhotoDetailFull.RelatedPhotos.class, "related_photos", true);

        @Keep
        public static final Attribute<Boolean> IS_BLOCKING = AttributeCompat.of(Boolean.class, "is_blocking");

        @Keep
        public static final DecodeInfo<PhotoDetailFull.FullBody, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.FullBody.class, AttributeMap.class);

        public final List<PhotoDetailFull.Tags> tags;

        public final PhotoDetailFull.Scores scores;

        public final List<PhotoDetailFull.Comments> comments;

        public final List<PhotoDetailFull.ReferringPhotos> referringPhotos;

        public final List<PhotoDetailFull.Likes> likes;

        public final List<PhotoDetailFull.Clips> clips;

        public final List<PhotoDetailFull.ParticipatedMonitor> participatedMonitors;

        public final List<PhotoDetailFull.Items> items;

        public final List<PhotoDetailFull.SupposedItems> supposedItems;

        public final List<PhotoDetailFull.Folders> folders;

        public final PhotoDetailFull.TakerInfo takerInfo;

        public final List<PhotoDetailFull.PhotoInfo> photoInfo;

        public final List<PhotoDetailFull.ClipedFolders> clipedFolders;

        /**
         * The boolean fields are primitives, so each holds true or false once the constructor
         * finishes.
         */
        public final boolean hasLiked;

        public final boolean hasCliped;

        public final boolean hasFoldered;

        public final List<PhotoDetailFull.Relikers> relikers;

        public final boolean hasMuted;

        public final List<PhotoDetailFull.DisabledActions> disabledActions;

        public final List<PhotoDetailFull.PublishedArticles> publishedArticles;

        public final List<PhotoDetailFull.SimilarRoomItems> similarRoomItems;

        public final List<PhotoDetailFull.RelatedItems> relatedItems;

        public final List<PhotoDetailFull.Questions> questions;

        public final List<PhotoDetailFull.RelatedPhotos> relatedPhotos;

        public final boolean isBlocking;


        @Keep
        public FullBody(AttributeMap map) {
            super(map);

            // Every optional list is unwrapped with orElse(null). Callers must tell a null list,
            // meaning absent, apart from an empty one.
            tags = map.get(TAGS).orElse(null);
            // Stored as returned, with no orElse, because SCORES is not an Optional attribute.
            scores = map.get(SCORES);
            comments = map.get(COMMENTS).orElse(null);
            referringPhotos = map.get(REFERRING_PHOTOS).orElse(null);
            likes = map.get(LIKES).orElse(null);
            clips = map.get(CLIPS).orElse(null);
            participatedMonitors = map.get(PARTICIPATED_MONITORS).orElse(null);
            items = map.get(ITEMS).orElse(null);
            supposedItems = map.get(SUPPOSED_ITEMS).orElse(null);
            folders = map.get(FOLDERS).orElse(null);
            // takerInfo is likewise read directly as a required composite, so body.takerInfo needs
            // no unwrapping by callers.
            takerInfo = map.get(TAKER_INFO);
            // No orElse is used because the attribute is non-optional, so the list is taken exactly as
            // the map returns it.
            photoInfo = map.get(PHOTO_INFO);
            clipedFolders = map.get(CLIPED_FOLDERS).orElse(null);
            // Each has_* Boolean is auto-unboxed into a boolean field, so a null value from the map
            // throws a NullPointerException here.
            hasLiked = map.get(HAS_LIKED);
            hasCliped = map.get(HAS_CLIPED);
            hasFoldered = map.get(HAS_FOLDERED);
            relikers = map.get(RELIKERS).orElse(null);
            hasMuted = map.get(HAS_MUTED);
            disabledActions = map.get(DISABLED_ACTIONS).orElse(null);
            publishedArticles = map.get(PUBLISHED_ARTICLES).orElse(null);
            similarRoomItems = map.get(SIMILAR_ROOM_ITEMS).orElse(null);
            relatedItems = map.get(RELATED_ITEMS).orElse(null);
            questions = map.get(QUESTIONS).orElse(null);
            relatedPhotos = map.get(RELATED_PHOTOS).orElse(null);
            // This unboxing carries the same null risk as the other Boolean flags above.
            isBlocking = map.get(IS_BLOCKING);
        }
    }

    /**
     * Decoded view of one item tagged in the photo. Only the ids, modified, api_id, api_code, title
     * and status are required, and the rest may be null.
     */
    public static final class Items extends AbstractComposite {

        /**
         * The location marker is optional, so an item with no marker leaves photoLocationMarker null.
         */
        @Keep
        public static final Attribute<Optional<PhotoDetailFull.PhotoLocationMarker>> PHOTO_LOCATION_MARKER = AttributeCompat.ofOptional(PhotoDetailFull.PhotoLocationMarker.class, "photo_location_marker", false);

        /**
         * photo_id and item_id are both required here, so every item entry is tied to one photo
         * and one item id.
         */
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

        @Keep
        public static final Attribute<ItemId> ITEM_ID = AttributeCompat.of(ItemId.class, "item_id");

        /**
         * user_id is optional here, unlike in Clips, Comments and Likes, where it is required.
         */
        @Keep
        public static final Attribute<Optional<UserId>> USER_ID = AttributeCompat.ofOptional(UserId.class, "user_id", false);

        @Keep
        public static final Attribute<DateStr> MODIFIED = AttributeCompat.of(DateStr.class, "modified");

        /**
         * related_created is an optional DateStr; created, further down, is a separate and
         * independent optional.
         */
        @Keep
        public static final Attribute<Optional<DateStr>> RELATED_CREATED = AttributeCompat.ofOptional(DateStr.class, "related_created", false);

        @Keep
        public static final Attribute<ItemId> ID = AttributeCompat.of(ItemId.class, "id");

        /**
         * api_id, api_code and title are, together with status, the required Strings of this view.
         */
        @Keep
        public static final Attribute<String> API_ID = AttributeCompat.of(String.class, "api_id");

        @Keep
        public static final Attribute<String> API_CODE = AttributeCompat.of(String.class, "api_code");

        @Keep
        public static final Attribute<String> TITLE = AttributeCompat.of(String.class, "title");

        @Keep
        public static final Attribute<Optional<String>> DESCRIPTION = AttributeCompat.ofOptional(String.class, "description", true);

        @Keep
        public static final Attribute<Optional<String>> BRAND = AttributeCompat.ofOptional(String.class, "brand", true);

        @Keep
        public static final Attribute<Optional<String>> CATEGORY = AttributeCompat.ofOptional(String.class, "category", true);

        /**
         * url, price_formal, price_offer, related_created, user_id and created are declared with the
         * flag set to false. Every other optional here uses true.
         */
        @Keep
        public static final Attribute<Optional<String>> URL = AttributeCompat.ofOptional(String.class, "url", false);

        @Keep
        public static final Attribute<Optional<String>> TRACKING_CODE = AttributeCompat.ofOptional(String.class, "tracking_code", true);

        /**
         * Prices are kept as Strings and are not parsed into numbers. Any arithmetic has to parse them
         * first and handle null.
         */
        @Keep
        public static final Attribute<Optional<String>> PRICE_FORMAL = AttributeCompat.ofOptional(String.class, "price_formal", false);

        @Keep
        public static final Attribute<Optional<String>> PRICE_OFFER = AttributeCompat.ofOptional(String.class, "price_offer", false);

        @Keep
        public static final Attribute<Optional<String>> PRICE_UNIT = AttributeCompat.ofOptional(String.class, "price_unit", true);

        /**
         * Image URLs come in three sets of small, medium and large. Each of the nine is optional
         * on its own, so a set can be partly filled, for example image_small_2 set while
         * image_large_2 is null.
         */
        @Keep
        public static final Attribute<Optional<String>> IMAGE_SMALL = AttributeCompat.ofOptional(String.class, "image_small", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_MEDIUM = AttributeCompat.ofOptional(String.class, "image_medium", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_LARGE = AttributeCompat.ofOptional(String.class, "image_large", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_SMALL_2 = AttributeCompat.ofOptional(String.class, "image_small_2", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_MEDIUM_2 = AttributeCompat.ofOptional(String.class, "image_medium_2", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_LARGE_2 = AttributeCompat.ofOptional(String.class, "image_large_2", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_SMALL_3 = AttributeCompat.ofOptional(String.class, "image_small_3", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_MEDIUM_3 = AttributeCompat.ofOptional(String.class, "image_medium_3", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_LARGE_3 = AttributeCompat.ofOptional(String.class, "image_large_3", true);

        /**
         * Sizes and weight also arrive as Strings, each paired with a separate unit String that may
         * independently be null.
         */
        @Keep
        public static final Attribute<Optional<String>> SIZE_HEIGHT = AttributeCompat.ofOptional(String.class, "size_height", true);

        @Keep
        public static final Attribute<Optional<String>> SIZE_WIDTH = AttributeCompat.ofOptional(String.class, "size_width", true);

        @Keep
        public static final Attribute<Optional<String>> SIZE_LENGTH = AttributeCompat.ofOptional(String.class, "size_length", true);

        @Keep
        public static final Attribute<Optional<String>> SIZE_UNIT = AttributeCompat.ofOptional(String.class, "size_unit", true);

        @Keep
        public static final Attribute<Optional<String>> WEIGHT = AttributeCompat.ofOptional(String.class, "weight", true);

        @Keep
        public static final Attribute<Optional<String>> WEIGHT_UNIT = AttributeCompat.ofOptional(String.class, "weight_unit", true);

        @Keep
        public static final Attribute<String> STATUS = AttributeCompat.of(String.class, "status");

        /**
         * created is optional here while modified is required, whereas Clips and Likes require
         * both.
         */
        @Keep
        public static final Attribute<Optional<DateStr>> CREATED = AttributeCompat.ofOptional(DateStr.class, "created", false);

        /**
         * Three optional assure images under the same keys that SimilarRoomItems and SupposedItems
         * declare.
         */
        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE = AttributeCompat.ofOptional(String.class, "assure_image", true);

        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE_2 = AttributeCompat.ofOptional(String.class, "assure_image_2", true);

        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE_3 = AttributeCompat.ofOptional(String.class, "assure_image_3", true);

        @Keep
        public static final DecodeInfo<PhotoDetailFull.Items, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.Items.class, AttributeMap.class);

        public final PhotoDetailFull.PhotoLocationMarker photoLocationMarker;

        public final PhotoId photoId;

        public final ItemId itemId;

        public final UserId userId;

        public final DateStr modified;

        public final DateStr relatedCreated;

        public final ItemId id;

        public final String apiId;

        public final String apiCode;

        public final String title;

        public final String description;

        public final String brand;

        public final String category;

        public final String url;

        public final String trackingCode;

        public final String priceFormal;

        public final String priceOffer;

        public final String priceUnit;

        public final String imageSmall;

        public final String imageMedium;

        public final String imageLarge;

        public final String imageSmall2;

        public final String imageMedium2;

        public final String imageLarge2;

        public final String imageSmall3;

        public final String imageMedium3;

        public final String imageLarge3;

        public final String sizeHeight;

        public final String sizeWidth;

        public final String sizeLength;

        public final String sizeUnit;

        public final String weight;

        public final String weightUnit;

        public final String status;

        public final DateStr created;

        public final String assureImage;

        public final String assureImage2;

        public final String assureImage3;


        @Keep
        public Items(AttributeMap map) {
            super(map);

            // The marker is a nested PhotoLocationMarker view, and it is null when its Optional is
            // empty.
            photoLocationMarker = map.get(PHOTO_LOCATION_MARKER).orElse(null);
            photoId = map.get(PHOTO_ID);
            itemId = map.get(ITEM_ID);
            userId = map.get(USER_ID).orElse(null);
            modified = map.get(MODIFIED);
            relatedCreated = map.get(RELATED_CREATED).orElse(null);
            // ITEM_ID and ID are separate attributes of the same ItemId type, read from the keys
            // item_id and id. The two are not merged.
            id = map.get(ID);
            apiId = map.get(API_ID);
            apiCode = map.get(API_CODE);
            title = map.get(TITLE);
            description = map.get(DESCRIPTION).orElse(null);
            brand = map.get(BRAND).orElse(null);
            category = map.get(CATEGORY).orElse(null);
            url = map.get(URL).orElse(null);
            trackingCode = map.get(TRACKING_CODE).orElse(null);
            priceFormal = map.get(PRICE_FORMAL).orElse(null);
            priceOffer = map.get(PRICE_OFFER).orElse(null);
            priceUnit = map.get(PRICE_UNIT).orElse(null);
            imageSmall = map.get(IMAGE_SMALL).orElse(null);
            imageMedium = map.get(IMAGE_MEDIUM).orElse(null);
            imageLarge = map.get(IMAGE_LARGE).orElse(null);
            imageSmall2 = map.get(IMAGE_SMALL_2).orElse(null);
            imageMedium2 = map.get(IMAGE_MEDIUM_2).orElse(null);
            imageLarge2 = map.get(IMAGE_LARGE_2).orElse(null);
            imageSmall3 = map.get(IMAGE_SMALL_3).orElse(null);
            imageMedium3 = map.get(IMAGE_MEDIUM_3).orElse(null);
            imageLarge3 = map.get(IMAGE_LARGE_3).orElse(null);
            sizeHeight = map.get(SIZE_HEIGHT).orElse(null);
            sizeWidth = map.get(SIZE_WIDTH).orElse(null);
            sizeLength = map.get(SIZE_LENGTH).orElse(null);
            sizeUnit = map.get(SIZE_UNIT).orElse(null);
            weight = map.get(WEIGHT).orElse(null);
            weightUnit = map.get(WEIGHT_UNIT).orElse(null);
            // status is required and is kept as the raw String from the response.
            status = map.get(STATUS);
            created = map.get(CREATED).orElse(null);
            assureImage = map.get(ASSURE_IMAGE).orElse(null);
            assureImage2 = map.get(ASSURE_IMAGE_2).orElse(null);
            assureImage3 = map.get(ASSURE_IMAGE_3).orElse(null);
        }
    }

    /**
     * Decoded view of one like on the photo. comment_id and sns_share are required, and the app
     * client, name and image may be null.
     */
    public static final class Likes extends AbstractComposite {

        /**
         * id is a LikeId, while user_id, photo_id and comment_id are required references typed by
         * their own id classes.
         */
        @Keep
        public static final Attribute<LikeId> ID = AttributeCompat.of(LikeId.class, "id");

        @Keep
        public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

        @Keep
        public static final Attribute<CommentId> COMMENT_ID = AttributeCompat.of(CommentId.class, "comment_id");

        /**
         * sns_share is a required raw String, as it is in PhotoInfo.
         */
        @Keep
        public static final Attribute<String> SNS_SHARE = AttributeCompat.of(String.class, "sns_share");

        /**
         * app_client carries the false flag, as Clips.APP_CLIENT does, while name and image in
         * this view use true.
         */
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
        public static final DecodeInfo<PhotoDetailFull.Likes, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.Likes.class, AttributeMap.class);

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
        public Likes(AttributeMap map) {
            super(map);

            id = map.get(ID);
            userId = map.get(USER_ID);
            photoId = map.get(PHOTO_ID);
            // commentId is read as required, so every like entry carries a comment_id value.
            commentId = map.get(COMMENT_ID);
            snsShare = map.get(SNS_SHARE);
            appClient = map.get(APP_CLIENT).orElse(null);
            created = map.get(CREATED);
            modified = map.get(MODIFIED);
            name = map.get(NAME).orElse(null);
            image = map.get(IMAGE).orElse(null);
        }
    }

    /**
     * Request builder for the full photo-detail call. The function passed in turns the collected
     * attributes into R.
     */
    public static final class Param<R> extends AbstractBuilder<R> {

        /**
         * user_id is optional and starts out empty; userId(...) replaces it.
         */
        @Keep
        public static final Attribute<Optional<UserId>> USER_ID = AttributeCompat.ofOptional(UserId.class, "user_id", false);

        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

        /**
         * offer is a constant attribute pinned to "full", and the constructor puts that same value.
         */
        @Keep
        public static final Attribute<String> OFFER = AttributeCompat.ofConstant("full", "offer");

        /**
         * No method in this class sets search_logging, so it stays at the empty value the
         * constructor puts.
         */
        @Keep
        public static final Attribute<Optional<Integer>> SEARCH_LOGGING = AttributeCompat.ofOptional(Integer.class, "search_logging", false);


        /**
         * Typical use is new Param<>(f).photoId(id).userId(uid). By then the constructor has
         * already put offer, user_id and search_logging.
         */
        public Param(Function<AttributeMap, R> function) {
            super(function);

            // The defaults are set at construction so that offer is always present and the two
            // optional attributes start out explicitly empty.
            put(OFFER, "full");
            putOptional(USER_ID, null);
            putOptional(SEARCH_LOGGING, null);
        }

        public PhotoDetailFull.Param<R> photoId(PhotoId photoId) {
            // photo_id is the one required parameter and has no default, so it must be set before
            // building.
            put(PHOTO_ID, photoId);
            // Returns this, so photoId and userId can be chained in either order.
            return this;
        }

        /**
         * Passing null here keeps user_id empty, the same as the constructor's default.
         */
        public PhotoDetailFull.Param<R> userId(UserId userId) {
            putOptional(USER_ID, userId);
            return this;
        }
    }

    /**
     * Decoded view of one monitor the photo takes part in. All four attributes are required.
     */
    public static final class ParticipatedMonitor extends AbstractComposite {

        /**
         * monitor_id is typed MonitorId, while the other three attributes are plain required
         * Strings.
         */
        @Keep
        public static final Attribute<MonitorId> MONITOR_ID = AttributeCompat.of(MonitorId.class, "monitor_id");

        @Keep
        public static final Attribute<String> TITLE = AttributeCompat.of(String.class, "title");

        @Keep
        public static final Attribute<String> PROVIDER = AttributeCompat.of(String.class, "provider");

        @Keep
        public static final Attribute<String> EYECATCH = AttributeCompat.of(String.class, "eyecatch");

        @Keep
        public static final DecodeInfo<PhotoDetailFull.ParticipatedMonitor, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.ParticipatedMonitor.class, AttributeMap.class);

        public final MonitorId monitorId;

        public final String title;

        public final String provider;

        public final String eyecatch;


        @Keep
        public ParticipatedMonitor(AttributeMap map) {
            super(map);

            monitorId = map.get(MONITOR_ID);
            title = map.get(TITLE);
            provider = map.get(PROVIDER);
            // eyecatch is read as a required String, so no null fallback is applied to it.
            eyecatch = map.get(EYECATCH);
        }
    }

    /**
     * Decoded view of one photo_info entry. Counts and flags are kept as raw Strings, and the filename
     * and image URLs are optional.
     */
    public static final class PhotoInfo extends AbstractComposite {

        /**
         * taker_id is a required UserId, read directly without an Optional.
         */
        @Keep
        public static final Attribute<UserId> TAKER_ID = AttributeCompat.of(UserId.class, "taker_id");

        /**
         * Both reply_to_* attributes are optional Strings with the false flag, not typed ids.
         */
        @Keep
        public static final Attribute<Optional<String>> REPLY_TO_MORE_ID = AttributeCompat.ofOptional(String.class, "reply_to_more_id", false);

        @Keep
        public static final Attribute<Optional<String>> REPLY_TO_REQUEST_ID = AttributeCompat.ofOptional(String.class, "reply_to_request_id", false);

        /**
         * filter is an optional PhotoFilter composite, so the filter field may be null.
         */
        @Keep
        public static final Attribute<Optional<PhotoFilter>> FILTER = AttributeCompat.ofOptional(PhotoFilter.class, "filter", true);

        @Keep
        public static final Attribute<String> SNS_SHARE = AttributeCompat.of(String.class, "sns_share");

        @Keep
        public static final Attribute<Optional<String>> GOODS_LINK = AttributeCompat.ofOptional(String.class, "goods_link", true);

        @Keep
        public static final Attribute<Optional<String>> GOODS_LINK_WEB = AttributeCompat.ofOptional(String.class, "goods_link_web", true);

        /**
         * alert_level, max_pixels, web_upload, cached_flg and is_resizing are required and are
         * kept as unparsed Strings.
         */
        @Keep
        public static final Attribute<String> ALERT_LEVEL = AttributeCompat.of(String.class, "alert_level");

        @Keep
        public static final Attribute<String> MAX_PIXELS = AttributeCompat.of(String.class, "max_pixels");

        @Keep
        public static final Attribute<DateStr> CREATED = AttributeCompat.of(DateStr.class, "created");

        @Keep
        public static final Attribute<DateStr> MODIFIED = AttributeCompat.of(DateStr.class, "modified");

        @Keep
        public static final Attribute<String> WEB_UPLOAD = AttributeCompat.of(String.class, "web_upload");

        /**
         * view_count and like_count are Strings, not integers, so parse them before comparing or
         * summing.
         */
        @Keep
        public static final Attribute<String> VIEW_COUNT = AttributeCompat.of(String.class, "view_count");

        @Keep
        public static final Attribute<String> LIKE_COUNT = AttributeCompat.of(String.class, "like_count");

        @Keep
        public static final Attribute<String> CACHED_FLG = AttributeCompat.of(String.class, "cached_flg");

        @Keep
        public static final Attribute<String> IS_RESIZING = AttributeCompat.of(String.class, "is_resizing");

        /**
         * photo_id comes late in the key list but is still required.
         */
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

        /**
         * filename fills both the filename field and the first argument of imageInfo().
         */
        @Keep
        public static final Attribute<Optional<String>> FILENAME = AttributeCompat.ofOptional(String.class, "filename", true);

        /**
         * The seven img_url attributes fill slots 1 to 7 of the list built by imageInfo.
         */
        @Keep
        public static final Attribute<Optional<String>> IMG_URL1 = AttributeCompat.ofOptional(String.class, "img_url1", true);

        @Keep
        public static final Attribute<Optional<String>> IMG_URL2 = AttributeCompat.ofOptional(String.class, "img_url2", true);

        @Keep
        public static final Attribute<Optional<String>> IMG_URL3 = AttributeCompat.ofOptional(String.class, "img_url3", true);

        @Keep
        public static final Attribute<Optional<String>> IMG_URL4 = AttributeCompat.ofOptional(String.class, "img_url4", true);

        @Keep
        public static final Attribute<Optional<String>> IMG_URL5 = AttributeCompat.ofOptional(String.class, "img_url5", true);

        @Keep
        public static final Attribute<Optional<String>> IMG_URL6 = AttributeCompat.ofOptional(String.class, "img_url6", true);

        @Keep
        public static final Attribute<Optional<String>> IMG_URL7 = AttributeCompat.ofOptional(String.class, "img_url7", true);

        @Keep
        public static final DecodeInfo<PhotoDetailFull.PhotoInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.PhotoInfo.class, AttributeMap.class);

        public final UserId takerId;

        public final String replyToMoreId;

        public final String replyToRequestId;

        public final PhotoFilter filter;

        public final String snsShare;

        public final String goodsLink;

        public final String goodsLinkWeb;

        public final String alertLevel;

        public final String maxPixels;

        public final DateStr created;

        public final DateStr modified;

        public final String webUpload;

        public final String viewCount;

        public final String likeCount;

        public final String cachedFlg;

        public final String isResizing;

        public final PhotoId photoId;

        public final String filename;

        public final String imgUrl1;

        public final String imgUrl2;

        public final String imgUrl3;

        public final String imgUrl4;

        public final String imgUrl5;

        public final String imgUrl6;

        public final String imgUrl7;


        @Keep
        public PhotoInfo(AttributeMap map) {
            super(map);

            // Fields are filled in the same order as the attributes are declared.
            takerId = map.get(TAKER_ID);
            replyToMoreId = map.get(REPLY_TO_MORE_ID).orElse(null);
            replyToRequestId = map.get(REPLY_TO_REQUEST_ID).orElse(null);
            filter = map.get(FILTER).orElse(null);
            snsShare = map.get(SNS_SHARE);
            goodsLink = map.get(GOODS_LINK).orElse(null);
            goodsLinkWeb = map.get(GOODS_LINK_WEB).orElse(null);
            alertLevel = map.get(ALERT_LEVEL);
            maxPixels = map.get(MAX_PIXELS);
            created = map.get(CREATED);
            modified = map.get(MODIFIED);
            webUpload = map.get(WEB_UPLOAD);
            viewCount = map.get(VIEW_COUNT);
            likeCount = map.get(LIKE_COUNT);
            cachedFlg = map.get(CACHED_FLG);
            isResizing = map.get(IS_RESIZING);
            photoId = map.get(PHOTO_ID);
            filename = map.get(FILENAME).orElse(null);
            imgUrl1 = map.get(IMG_URL1).orElse(null);
            imgUrl2 = map.get(IMG_URL2).orElse(null);
            imgUrl3 = map.get(IMG_URL3).orElse(null);
            imgUrl4 = map.get(IMG_URL4).orElse(null);
            imgUrl5 = map.get(IMG_URL5).orElse(null);
            imgUrl6 = map.get(IMG_URL6).orElse(null);
            // All seven URL fields are stored even when some are null.
            imgUrl7 = map.get(IMG_URL7).orElse(null);
        }

        /**
         * Builds a ConventionalImageInfo from the filename and the seven URL slots. It reads the map
         * again rather than using the fields, and gives the same values.
         */
        public ConventionalImageInfo imageInfo() {
            String filename = map.get(FILENAME).orElse(null);
            // The list always has exactly 7 entries, in slot order. A missing URL adds null rather
            // than being skipped, so index i always matches img_url(i+1).
            List<String> urls = new ArrayList<>(7);
            // Worked example: a map with only img_url1 and img_url3 yields [u1, null, u3, null,
            // null, null, null].
            urls.add(map.get(IMG_URL1).orElse(null));
            urls.add(map.get(IMG_URL2).orElse(null));
            urls.add(map.get(IMG_URL3).orElse(null));
            urls.add(map.get(IMG_URL4).orElse(null));
            urls.add(map.get(IMG_URL5).orElse(null));
            urls.add(map.get(IMG_URL6).orElse(null));
            urls.add(map.get(IMG_URL7).orElse(null));
            // Each call builds a new list and a new ConventionalImageInfo, and nothing is cached
            // between calls.
            return new ConventionalImageInfo(filename, urls);
        }
    }

    /**
     * Decoded view of one item's location on the photo. The center coordinates and the name are
     * required.
     */
    public static final class PhotoLocationMarker extends AbstractComposite {

        /**
         * The keys are snake_case center_x and center_y, whereas PhotoComponent.LocationMarker
         * uses centerX and centerY.
         */
        @Keep
        public static final Attribute<Double> CENTER_X = AttributeCompat.of(Double.class, "center_x");

        @Keep
        public static final Attribute<Double> CENTER_Y = AttributeCompat.of(Double.class, "center_y");

        /**
         * A required name, which QuestionLocationMarker does not have.
         */
        @Keep
        public static final Attribute<String> NAME = AttributeCompat.of(String.class, "name");

        @Keep
        public static final DecodeInfo<PhotoDetailFull.PhotoLocationMarker, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.PhotoLocationMarker.class, AttributeMap.class);

        /**
         * Primitive doubles, so both fields hold a number once construction succeeds.
         */
        public final double centerX;

        public final double centerY;

        public final String name;


        @Keep
        public PhotoLocationMarker(AttributeMap map) {
            super(map);

            // Each Double is auto-unboxed into a double, so a null coordinate from the map throws a
            // NullPointerException.
            centerX = map.get(CENTER_X);
            centerY = map.get(CENTER_Y);
            name = map.get(NAME);
        }
    }

    /**
     * Decoded view of one published article linked to the photo. Only the title is optional, while the
     * URL and custom eyecatch are required.
     */
    public static final class PublishedArticles extends AbstractComposite {

        /**
         * post_id is a MagPostId rather than a String.
         */
        @Keep
        public static final Attribute<MagPostId> POST_ID = AttributeCompat.of(MagPostId.class, "post_id");

        @Keep
        public static final Attribute<Optional<String>> POST_TITLE = AttributeCompat.ofOptional(String.class, "post_title", true);

        @Keep
        public static final Attribute<String> POST_URL = AttributeCompat.of(String.class, "post_url");

        @Keep
        public static final Attribute<String> CUSTOM_EYECATCH = AttributeCompat.of(String.class, "custom_eyecatch");

        @Keep
        public static final DecodeInfo<PhotoDetailFull.PublishedArticles, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.PublishedArticles.class, AttributeMap.class);

        public final MagPostId postId;

        public final String postTitle;

        public final String postUrl;

        public final String customEyecatch;


        @Keep
        public PublishedArticles(AttributeMap map) {
            super(map);

            postId = map.get(POST_ID);
            // An absent title becomes null, while post_url and custom_eyecatch are read as required
            // values.
            postTitle = map.get(POST_TITLE).orElse(null);
            postUrl = map.get(POST_URL);
            customEyecatch = map.get(CUSTOM_EYECATCH);
        }
    }

    /**
     * Decoded view of a question's location on the photo. It has two required coordinates and, unlike
     * the photo location marker, no name.
     */
    public static final class QuestionLocationMarker extends AbstractComposite {

        @Keep
        public static final Attribute<Double> CENTER_X = AttributeCompat.of(Double.class, "center_x");

        @Keep
        public static final Attribute<Double> CENTER_Y = AttributeCompat.of(Double.class, "center_y");

        @Keep
        public static final DecodeInfo<PhotoDetailFull.QuestionLocationMarker, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.QuestionLocationMarker.class, AttributeMap.class);

        public final double centerX;

        public final double centerY;


        @Keep
        public QuestionLocationMarker(AttributeMap map) {
            super(map);

            // Auto-unboxing here throws a NullPointerException if the map returns null for a
            // coordinate.
            centerX = map.get(CENTER_X);
            centerY = map.get(CENTER_Y);
        }
    }

    /**
     * Decoded view of one question on the photo. The id and the location marker are both required.
     */
    public static final class Questions extends AbstractComposite {

        /**
         * question_id is required here, unlike Comments.QUESTION_ID, which is optional.
         */
        @Keep
        public static final Attribute<QuestionId> QUESTION_ID = AttributeCompat.of(QuestionId.class, "question_id");

        /**
         * Points to the nameless QuestionLocationMarker, not to PhotoLocationMarker.
         */
        @Keep
        public static final Attribute<PhotoDetailFull.QuestionLocationMarker> QUESTION_LOCATION_MARKER = AttributeCompat.of(PhotoDetailFull.QuestionLocationMarker.class, "question_location_marker");

        @Keep
        public static final DecodeInfo<PhotoDetailFull.Questions, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.Questions.class, AttributeMap.class);

        public final QuestionId questionId;

        public final PhotoDetailFull.QuestionLocationMarker questionLocationMarker;


        @Keep
        public Questions(AttributeMap map) {
            super(map);

            questionId = map.get(QUESTION_ID);
            // The marker is a nested composite read as required, so this field is not unwrapped to
            // null.
            questionLocationMarker = map.get(QUESTION_LOCATION_MARKER);
        }
    }

    /**
     * Decoded view of one referring photo. It holds a required photo id and a required Image.
     */
    public static final class ReferringPhotos extends AbstractComposite {

        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

        /**
         * photo_image is a required Image here, while RelatedPhotos declares the same key as
         * optional.
         */
        @Keep
        public static final Attribute<Image> PHOTO_IMAGE = AttributeCompat.of(Image.class, "photo_image");

        @Keep
        public static final DecodeInfo<PhotoDetailFull.ReferringPhotos, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.ReferringPhotos.class, AttributeMap.class);

        public final PhotoId photoId;

        public final Image photoImage;


        @Keep
        public ReferringPhotos(AttributeMap map) {
            super(map);

            photoId = map.get(PHOTO_ID);
            photoImage = map.get(PHOTO_IMAGE);
        }
    }

    /**
     * Decoded view of one related item. The item id and the ItemImage are both required.
     */
    public static final class RelatedItems extends AbstractComposite {

        @Keep
        public static final Attribute<ItemId> ITEM_ID = AttributeCompat.of(ItemId.class, "item_id");

        /**
         * The image key holds an ItemImage composite rather than a URL String.
         */
        @Keep
        public static final Attribute<ItemImage> IMAGE = AttributeCompat.of(ItemImage.class, "image");

        @Keep
        public static final DecodeInfo<PhotoDetailFull.RelatedItems, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.RelatedItems.class, AttributeMap.class);

        public final ItemId itemId;

        public final ItemImage image;


        @Keep
        public RelatedItems(AttributeMap map) {
            super(map);

            itemId = map.get(ITEM_ID);
            image = map.get(IMAGE);
        }
    }

    /**
     * Decoded view of one related-photos entry. All three attributes are optional with the flag set to
     * false, so any of the fields can be null.
     */
    public static final class RelatedPhotos extends AbstractComposite {

        @Keep
        public static final Attribute<Optional<PhotoId>> PHOTO_ID = AttributeCompat.ofOptional(PhotoId.class, "photo_id", false);

        @Keep
        public static final Attribute<Optional<Image>> PHOTO_IMAGE = AttributeCompat.ofOptional(Image.class, "photo_image", false);

        /**
         * ad_banner_size is optional, like the other two. The constructor imposes no rule that any
         * of the three be present.
         */
        @Keep
        public static final Attribute<Optional<AdBannerSize>> AD_BANNER_SIZE = AttributeCompat.ofOptional(AdBannerSize.class, "ad_banner_size", false);

        @Keep
        public static final DecodeInfo<PhotoDetailFull.RelatedPhotos, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.RelatedPhotos.class, AttributeMap.class);

        public final PhotoId photoId;

        public final Image photoImage;

        public final AdBannerSize adBannerSize;


        @Keep
        public RelatedPhotos(AttributeMap map) {
            super(map);

            // Because none of the fields is guaranteed, callers should null-check each one before use.
            photoId = map.get(PHOTO_ID).orElse(null);
            photoImage = map.get(PHOTO_IMAGE).orElse(null);
            adBannerSize = map.get(AD_BANNER_SIZE).orElse(null);
        }
    }

    /**
     * Decoded view of one reliker. The liker id is required, while the name and image may be null.
     */
    public static final class Relikers extends AbstractComposite {

        @Keep
        public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE = AttributeCompat.ofOptional(String.class, "image", true);

        /**
         * The id key is liker_id, not user_id as in Likes.
         */
        @Keep
        public static final Attribute<UserId> LIKER_ID = AttributeCompat.of(UserId.class, "liker_id");

        @Keep
        public static final DecodeInfo<PhotoDetailFull.Relikers, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.Relikers.class, AttributeMap.class);

        public final String name;

        public final String image;

        public final UserId likerId;


        @Keep
        public Relikers(AttributeMap map) {
            super(map);

            name = map.get(NAME).orElse(null);
            image = map.get(IMAGE).orElse(null);
            // LIKER_ID is read without orElse because it is declared as non-optional.
            likerId = map.get(LIKER_ID);
        }
    }

    /**
     * Decoded top-level response. It wraps the required body composite.
     */
    public static final class Response extends AbstractComposite {

        @Keep
        public static final Attribute<PhotoDetailFull.FullBody> BODY = AttributeCompat.of(PhotoDetailFull.FullBody.class, "body");

        /**
         * The outermost decoded type: Response wraps FullBody, which wraps every other view in
         * this class.
         */
        @Keep
        public static final DecodeInfo<PhotoDetailFull.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.Response.class, AttributeMap.class);

        public final PhotoDetailFull.FullBody body;


        @Keep
        public Response(AttributeMap map) {
            super(map);

            body = map.get(BODY);
        }
    }

    /**
     * Decoded like, comment, item and other counts for the photo. All nine attributes are required.
     */
    public static final class Scores extends AbstractComposite {

        /**
         * Nine required Integer counts. Most share their key names with FullBody lists, for
         * example likes, comments, items and folders.
         */
        @Keep
        public static final Attribute<Integer> LIKES = AttributeCompat.of(Integer.class, "likes");

        @Keep
        public static final Attribute<Integer> COMMENTS = AttributeCompat.of(Integer.class, "comments");

        @Keep
        public static final Attribute<Integer> ITEMS = AttributeCompat.of(Integer.class, "items");

        @Keep
        public static final Attribute<Integer> SUPPOSED_ITEMS = AttributeCompat.of(Integer.class, "supposed_items");

        @Keep
        public static final Attribute<Integer> FOLDERS = AttributeCompat.of(Integer.class, "folders");

        @Keep
        public static final Attribute<Integer> SIMILAR_ROOM_ITEMS = AttributeCompat.of(Integer.class, "similar_room_items");

        @Keep
        public static final Attribute<Integer> RELATED_ITEMS = AttributeCompat.of(Integer.class, "related_items");

        @Keep
        public static final Attribute<Integer> REFERRING_PHOTOS = AttributeCompat.of(Integer.class, "referring_photos");

        @Keep
        public static final Attribute<Integer> REFERRED_PHOTOS = AttributeCompat.of(Integer.class, "referred_photos");

        @Keep
        public static final DecodeInfo<PhotoDetailFull.Scores, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.Scores.class, AttributeMap.class);

        /**
         * int fields, so each count is a number after construction. Nothing here checks that a
         * count matches the size of the matching FullBody list.
         */
        public final int likes;

        public final int comments;

        public final int items;

        public final int supposedItems;

        public final int folders;

        public final int similarRoomItems;

        public final int relatedItems;

        public final int referringPhotos;

        public final int referredPhotos;


        @Keep
        public Scores(AttributeMap map) {
            super(map);

            // Each Integer is auto-unboxed into an int field, so a null count from the map throws a
            // NullPointerException.
            likes = map.get(LIKES);
            comments = map.get(COMMENTS);
            items = map.get(ITEMS);
            supposedItems = map.get(SUPPOSED_ITEMS);
            folders = map.get(FOLDERS);
            similarRoomItems = map.get(SIMILAR_ROOM_ITEMS);
            relatedItems = map.get(RELATED_ITEMS);
            referringPhotos = map.get(REFERRING_PHOTOS);
            // referred_photos has no list counterpart in the body.
            referredPhotos = map.get(REFERRED_PHOTOS);
        }
    }

    /**
     * Decoded view of one similar-room item. The item id is required and the three assure images may
     * be null.
     */
    public static final class SimilarRoomItems extends AbstractComposite {

        /**
         * item_id is the only required key in this view.
         */
        @Keep
        public static final Attribute<ItemId> ITEM_ID = AttributeCompat.of(ItemId.class, "item_id");

        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE = AttributeCompat.ofOptional(String.class, "assure_image", true);

        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE_2 = AttributeCompat.ofOptional(String.class, "assure_image_2", true);

        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE_3 = AttributeCompat.ofOptional(String.class, "assure_image_3", true);

        @Keep
        public static final DecodeInfo<PhotoDetailFull.SimilarRoomItems, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.SimilarRoomItems.class, AttributeMap.class);

        public final ItemId itemId;

        public final String assureImage;

        public final String assureImage2;

        public final String assureImage3;


        @Keep
        public SimilarRoomItems(AttributeMap map) {
            super(map);

            itemId = map.get(ITEM_ID);
            assureImage = map.get(ASSURE_IMAGE).orElse(null);
            assureImage2 = map.get(ASSURE_IMAGE_2).orElse(null);
            // The three image fields are independent of each other, so any one of them can be null
            // while the others are set.
            assureImage3 = map.get(ASSURE_IMAGE_3).orElse(null);
        }
    }

    /**
     * Decoded view of one supposed item. It has the same shape as SimilarRoomItems: a required item id
     * and three optional assure images.
     */
    public static final class SupposedItems extends AbstractComposite {

        /**
         * Declared separately from SimilarRoomItems, with its own Attribute instances and its own
         * DECODE_INFO.
         */
        @Keep
        public static final Attribute<ItemId> ITEM_ID = AttributeCompat.of(ItemId.class, "item_id");

        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE = AttributeCompat.ofOptional(String.class, "assure_image", true);

        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE_2 = AttributeCompat.ofOptional(String.class, "assure_image_2", true);

        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE_3 = AttributeCompat.ofOptional(String.class, "assure_image_3", true);

        @Keep
        public static final DecodeInfo<PhotoDetailFull.SupposedItems, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.SupposedItems.class, AttributeMap.class);

        public final ItemId itemId;

        public final String assureImage;

        public final String assureImage2;

        public final String assureImage3;


        @Keep
        public SupposedItems(AttributeMap map) {
            super(map);

            itemId = map.get(ITEM_ID);
            assureImage = map.get(ASSURE_IMAGE).orElse(null);
            assureImage2 = map.get(ASSURE_IMAGE_2).orElse(null);
            // These assure images are also unwrapped to null when absent.
            assureImage3 = map.get(ASSURE_IMAGE_3).orElse(null);
        }
    }

    /**
     * Decoded view of one tag on the photo. covered_updated and name are optional, and the rest are
     * required.
     */
    public static final class Tags extends AbstractComposite {

        /**
         * tag_id is a TagId, the same type that PhotoComponent.TagChip holds.
         */
        @Keep
        public static final Attribute<TagId> TAG_ID = AttributeCompat.of(TagId.class, "tag_id");

        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

        /**
         * created and modified are both required DateStr values.
         */
        @Keep
        public static final Attribute<DateStr> CREATED = AttributeCompat.of(DateStr.class, "created");

        @Keep
        public static final Attribute<DateStr> MODIFIED = AttributeCompat.of(DateStr.class, "modified");

        /**
         * covered_updated is declared with the flag set to false, while name uses true.
         */
        @Keep
        public static final Attribute<Optional<String>> COVERED_UPDATED = AttributeCompat.ofOptional(String.class, "covered_updated", false);

        @Keep
        public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

        @Keep
        public static final DecodeInfo<PhotoDetailFull.Tags, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.Tags.class, AttributeMap.class);

        public final TagId tagId;

        public final PhotoId photoId;

        public final DateStr created;

        public final DateStr modified;

        public final String coveredUpdated;

        public final String name;


        @Keep
        public Tags(AttributeMap map) {
            super(map);

            tagId = map.get(TAG_ID);
            photoId = map.get(PHOTO_ID);
            created = map.get(CREATED);
            modified = map.get(MODIFIED);
            // covered_updated is kept as a String rather than a DateStr, unlike created and modified.
            coveredUpdated = map.get(COVERED_UPDATED).orElse(null);
            name = map.get(NAME).orElse(null);
        }
    }

    /**
     * Decoded view of the photo taker. The name and image are optional, while the id, alert level and
     * both flags are required.
     */
    public static final class TakerInfo extends AbstractComposite {

        @Keep
        public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

        /**
         * image is an optional UserImage, the same type that Comments.IMAGE uses.
         */
        @Keep
        public static final Attribute<Optional<UserImage>> IMAGE = AttributeCompat.ofOptional(UserImage.class, "image", true);

        @Keep
        public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

        /**
         * alert_level is a required raw String, as it is in PhotoInfo.
         */
        @Keep
        public static final Attribute<String> ALERT_LEVEL = AttributeCompat.of(String.class, "alert_level");

        @Keep
        public static final Attribute<Boolean> IS_SHOP_PAGE = AttributeCompat.of(Boolean.class, "is_shop_page");

        /**
         * has_followed is a required Boolean here, while PhotoComponent.TakerInfo keeps its follow
         * state in the optional isFollowing.
         */
        @Keep
        public static final Attribute<Boolean> HAS_FOLLOWED = AttributeCompat.of(Boolean.class, "has_followed");

        @Keep
        public static final DecodeInfo<PhotoDetailFull.TakerInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull.TakerInfo.class, AttributeMap.class);

        public final String name;

        public final UserImage image;

        public final UserId userId;

        public final String alertLevel;

        /**
         * Primitive booleans, so both flags always hold a value once the object exists.
         */
        public final boolean isShopPage;

        public final boolean hasFollowed;


        @Keep
        public TakerInfo(AttributeMap map) {
            super(map);

            name = map.get(NAME).orElse(null);
            image = map.get(IMAGE).orElse(null);
            userId = map.get(USER_ID);
            alertLevel = map.get(ALERT_LEVEL);
            // Both Boolean attributes are auto-unboxed, so a null value from the map throws a
            // NullPointerException while the object is being built.
            isShopPage = map.get(IS_SHOP_PAGE);
            hasFollowed = map.get(HAS_FOLLOWED);
        }
    }
}
