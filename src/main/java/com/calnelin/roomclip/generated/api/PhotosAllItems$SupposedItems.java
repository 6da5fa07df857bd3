package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Lighter item entry holding only an id and up to three assurance image strings.
 */
public final class PhotosAllItems$SupposedItems extends AbstractComposite {

    @Keep
    public static final Attribute<ItemId> ITEM_ID = Attribute.of(ItemId.class, "item_id");

    /**
     * The three image attributes mirror the assure_image attributes on the full item class, with
     * the same keys and flags.
     */
    @Keep
    public static final Attribute<Optional<String>> ASSURE_IMAGE = Attribute.ofOptional(String.class, "assure_image", true);

    @Keep
    public static final Attribute<Optional<String>> ASSURE_IMAGE_2 = Attribute.ofOptional(String.class, "assure_image_2", true);

    @Keep
    public static final Attribute<Optional<String>> ASSURE_IMAGE_3 = Attribute.ofOptional(String.class, "assure_image_3", true);

    @Keep
    public static final DecodeInfo<PhotosAllItems$SupposedItems, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotosAllItems$SupposedItems.class, AttributeMap.class);

    public final ItemId itemId;
    public final String assureImage;
    public final String assureImage2;
    public final String assureImage3;

    @Keep
    public PhotosAllItems$SupposedItems(AttributeMap obj) {
        super(obj);
        // Item id is required; the three image fields become null when absent.
        itemId = obj.get(ITEM_ID);
        assureImage = obj.get(ASSURE_IMAGE).orElse(null);
        assureImage2 = obj.get(ASSURE_IMAGE_2).orElse(null);
        assureImage3 = obj.get(ASSURE_IMAGE_3).orElse(null);
    }
}
