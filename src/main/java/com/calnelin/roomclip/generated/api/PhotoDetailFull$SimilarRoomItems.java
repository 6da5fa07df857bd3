package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Decoded view of one similar-room item. The item id is required and the three assure images may
 * be null.
 */
public final class PhotoDetailFull$SimilarRoomItems extends AbstractComposite {

    @Keep
    public static final Attribute<ItemId> ITEM_ID = AttributeCompat.of(ItemId.class, "item_id");

    @Keep
    public static final Attribute<Optional<String>> ASSURE_IMAGE = AttributeCompat.ofOptional(String.class, "assure_image", true);

    @Keep
    public static final Attribute<Optional<String>> ASSURE_IMAGE_2 = AttributeCompat.ofOptional(String.class, "assure_image_2", true);

    @Keep
    public static final Attribute<Optional<String>> ASSURE_IMAGE_3 = AttributeCompat.ofOptional(String.class, "assure_image_3", true);

    @Keep
    public static final DecodeInfo<PhotoDetailFull$SimilarRoomItems, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$SimilarRoomItems.class, AttributeMap.class);

    public final ItemId itemId;

    public final String assureImage;

    public final String assureImage2;

    public final String assureImage3;


    @Keep
    public PhotoDetailFull$SimilarRoomItems(AttributeMap map) {
        super(map);

        itemId = map.get(ITEM_ID);
        assureImage = map.get(ASSURE_IMAGE).orElse(null);
        assureImage2 = map.get(ASSURE_IMAGE_2).orElse(null);
        // The three image fields are independent of each other, so any one of them can be null
        // while the others are set.
        assureImage3 = map.get(ASSURE_IMAGE_3).orElse(null);
    }
}
