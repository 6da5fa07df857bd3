package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

/**
 * Top-level body of the full photo-detail response. Most lists are optional and come back null
 * when absent, but scores, taker_info and photo_info are read as required.
 */
public final class PhotoDetailFull$FullBody extends AbstractComposite {

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$Tags>>> TAGS = AttributeCompat.ofOptionalList(PhotoDetailFull$Tags.class, "tags", true);

    @Keep
    public static final Attribute<PhotoDetailFull$Scores> SCORES = AttributeCompat.of(PhotoDetailFull$Scores.class, "scores");

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$Comments>>> COMMENTS = AttributeCompat.ofOptionalList(PhotoDetailFull$Comments.class, "comments", true);

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$ReferringPhotos>>> REFERRING_PHOTOS = AttributeCompat.ofOptionalList(PhotoDetailFull$ReferringPhotos.class, "referring_photos", true);

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$Likes>>> LIKES = AttributeCompat.ofOptionalList(PhotoDetailFull$Likes.class, "likes", true);

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$Clips>>> CLIPS = AttributeCompat.ofOptionalList(PhotoDetailFull$Clips.class, "clips", true);

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$ParticipatedMonitor>>> PARTICIPATED_MONITORS = AttributeCompat.ofOptionalList(PhotoDetailFull$ParticipatedMonitor.class, "participated_monitors", true);

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$Items>>> ITEMS = AttributeCompat.ofOptionalList(PhotoDetailFull$Items.class, "items", true);

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$SupposedItems>>> SUPPOSED_ITEMS = AttributeCompat.ofOptionalList(PhotoDetailFull$SupposedItems.class, "supposed_items", true);

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$Folders>>> FOLDERS = AttributeCompat.ofOptionalList(PhotoDetailFull$Folders.class, "folders", true);

    @Keep
    public static final Attribute<PhotoDetailFull$TakerInfo> TAKER_INFO = AttributeCompat.of(PhotoDetailFull$TakerInfo.class, "taker_info");

    /**
     * photo_info is the only list declared with ofList rather than ofOptionalList, so it is never
     * unwrapped to null here.
     */
    @Keep
    public static final Attribute<List<PhotoDetailFull$PhotoInfo>> PHOTO_INFO = AttributeCompat.ofList(PhotoDetailFull$PhotoInfo.class, "photo_info");

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$ClipedFolders>>> CLIPED_FOLDERS = AttributeCompat.ofOptionalList(PhotoDetailFull$ClipedFolders.class, "cliped_folders", true);

    @Keep
    public static final Attribute<Boolean> HAS_LIKED = AttributeCompat.of(Boolean.class, "has_liked");

    @Keep
    public static final Attribute<Boolean> HAS_CLIPED = AttributeCompat.of(Boolean.class, "has_cliped");

    @Keep
    public static final Attribute<Boolean> HAS_FOLDERED = AttributeCompat.of(Boolean.class, "has_foldered");

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$Relikers>>> RELIKERS = AttributeCompat.ofOptionalList(PhotoDetailFull$Relikers.class, "relikers", true);

    @Keep
    public static final Attribute<Boolean> HAS_MUTED = AttributeCompat.of(Boolean.class, "has_muted");

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$DisabledActions>>> DISABLED_ACTIONS = AttributeCompat.ofOptionalList(PhotoDetailFull$DisabledActions.class, "disabled_actions", true);

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$PublishedArticles>>> PUBLISHED_ARTICLES = AttributeCompat.ofOptionalList(PhotoDetailFull$PublishedArticles.class, "published_articles", true);

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$SimilarRoomItems>>> SIMILAR_ROOM_ITEMS = AttributeCompat.ofOptionalList(PhotoDetailFull$SimilarRoomItems.class, "similar_room_items", true);

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$RelatedItems>>> RELATED_ITEMS = AttributeCompat.ofOptionalList(PhotoDetailFull$RelatedItems.class, "related_items", true);

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$Questions>>> QUESTIONS = AttributeCompat.ofOptionalList(PhotoDetailFull$Questions.class, "questions", true);

    @Keep
    public static final Attribute<Optional<List<PhotoDetailFull$RelatedPhotos>>> RELATED_PHOTOS = AttributeCompat.ofOptionalList(PhotoDetailFull$RelatedPhotos.class, "related_photos", true);

    @Keep
    public static final Attribute<Boolean> IS_BLOCKING = AttributeCompat.of(Boolean.class, "is_blocking");

    @Keep
    public static final DecodeInfo<PhotoDetailFull$FullBody, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$FullBody.class, AttributeMap.class);

    public final List<PhotoDetailFull$Tags> tags;

    public final PhotoDetailFull$Scores scores;

    public final List<PhotoDetailFull$Comments> comments;

    public final List<PhotoDetailFull$ReferringPhotos> referringPhotos;

    public final List<PhotoDetailFull$Likes> likes;

    public final List<PhotoDetailFull$Clips> clips;

    public final List<PhotoDetailFull$ParticipatedMonitor> participatedMonitors;

    public final List<PhotoDetailFull$Items> items;

    public final List<PhotoDetailFull$SupposedItems> supposedItems;

    public final List<PhotoDetailFull$Folders> folders;

    public final PhotoDetailFull$TakerInfo takerInfo;

    public final List<PhotoDetailFull$PhotoInfo> photoInfo;

    public final List<PhotoDetailFull$ClipedFolders> clipedFolders;

    public final boolean hasLiked;

    public final boolean hasCliped;

    public final boolean hasFoldered;

    public final List<PhotoDetailFull$Relikers> relikers;

    public final boolean hasMuted;

    public final List<PhotoDetailFull$DisabledActions> disabledActions;

    public final List<PhotoDetailFull$PublishedArticles> publishedArticles;

    public final List<PhotoDetailFull$SimilarRoomItems> similarRoomItems;

    public final List<PhotoDetailFull$RelatedItems> relatedItems;

    public final List<PhotoDetailFull$Questions> questions;

    public final List<PhotoDetailFull$RelatedPhotos> relatedPhotos;

    public final boolean isBlocking;


    @Keep
    public PhotoDetailFull$FullBody(AttributeMap map) {
        super(map);

        // Every optional list is unwrapped with orElse(null). Callers must tell a null list,
        // meaning absent, apart from an empty one.
        tags = map.get(TAGS).orElse(null);
        scores = map.get(SCORES);
        comments = map.get(COMMENTS).orElse(null);
        referringPhotos = map.get(REFERRING_PHOTOS).orElse(null);
        likes = map.get(LIKES).orElse(null);
        clips = map.get(CLIPS).orElse(null);
        participatedMonitors = map.get(PARTICIPATED_MONITORS).orElse(null);
        items = map.get(ITEMS).orElse(null);
        supposedItems = map.get(SUPPOSED_ITEMS).orElse(null);
        folders = map.get(FOLDERS).orElse(null);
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
