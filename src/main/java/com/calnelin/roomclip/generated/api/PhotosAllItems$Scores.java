package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Counts for the two item lists, keyed by the same names as the lists in the body.
 */
public final class PhotosAllItems$Scores extends AbstractComposite {

    @Keep
    public static final Attribute<Integer> ITEMS = Attribute.of(Integer.class, "items");

    @Keep
    public static final Attribute<Integer> SUPPOSED_ITEMS = Attribute.of(Integer.class, "supposed_items");

    @Keep
    public static final DecodeInfo<PhotosAllItems$Scores, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotosAllItems$Scores.class, AttributeMap.class);

    /**
     * Stored as primitive int, so the Integer from each attribute is unboxed and a null value
     * would throw a NullPointerException.
     */
    public final int items;
    public final int supposedItems;

    @Keep
    public PhotosAllItems$Scores(AttributeMap obj) {
        super(obj);
        items = obj.get(ITEMS);
        supposedItems = obj.get(SUPPOSED_ITEMS);
    }
}
