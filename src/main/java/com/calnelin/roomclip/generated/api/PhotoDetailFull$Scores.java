package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Decoded like, comment, item and other counts for the photo. All nine attributes are required.
 */
public final class PhotoDetailFull$Scores extends AbstractComposite {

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
    public static final DecodeInfo<PhotoDetailFull$Scores, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$Scores.class, AttributeMap.class);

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
    public PhotoDetailFull$Scores(AttributeMap map) {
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
