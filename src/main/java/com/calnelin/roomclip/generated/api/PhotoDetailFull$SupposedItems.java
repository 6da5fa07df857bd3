package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Decoded view of one supposed item. It has the same shape as SimilarRoomItems: a required item id
 * and three optional assure images.
 */
public final class PhotoDetailFull$SupposedItems extends AbstractComposite {

    @Keep
    public static final Attribute<ItemId> ITEM_ID = AttributeCompat.of(ItemId.class, "item_id");

    @Keep
    public static final Attribute<Optional<String>> ASSURE_IMAGE = AttributeCompat.ofOptional(String.class, "assure_image", true);

    @Keep
    public static final Attribute<Optional<String>> ASSURE_IMAGE_2 = AttributeCompat.ofOptional(String.class, "assure_image_2", true);

    @Keep
    public static final Attribute<Optional<String>> ASSURE_IMAGE_3 = AttributeCompat.ofOptional(String.class, "assure_image_3", true);

    @Keep
    public static final DecodeInfo<PhotoDetailFull$SupposedItems, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$SupposedItems.class, AttributeMap.class);

    public final ItemId itemId;

    public final String assureImage;

    public final String assureImage2;

    public final String assureImage3;


    @Keep
    public PhotoDetailFull$SupposedItems(AttributeMap map) {
        super(map);

        itemId = map.get(ITEM_ID);
        assureImage = map.get(ASSURE_IMAGE).orElse(null);
        assureImage2 = map.get(ASSURE_IMAGE_2).orElse(null);
        // These assure images are also unwrapped to null when absent.
        assureImage3 = map.get(ASSURE_IMAGE_3).orElse(null);
    }
}
