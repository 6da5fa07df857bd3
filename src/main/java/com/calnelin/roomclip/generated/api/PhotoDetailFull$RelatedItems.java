package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Decoded view of one related item. The item id and the ItemImage are both required.
 */
public final class PhotoDetailFull$RelatedItems extends AbstractComposite {

    @Keep
    public static final Attribute<ItemId> ITEM_ID = AttributeCompat.of(ItemId.class, "item_id");

    @Keep
    public static final Attribute<ItemImage> IMAGE = AttributeCompat.of(ItemImage.class, "image");

    @Keep
    public static final DecodeInfo<PhotoDetailFull$RelatedItems, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$RelatedItems.class, AttributeMap.class);

    public final ItemId itemId;

    public final ItemImage image;


    @Keep
    public PhotoDetailFull$RelatedItems(AttributeMap map) {
        super(map);

        itemId = map.get(ITEM_ID);
        image = map.get(IMAGE);
    }
}
