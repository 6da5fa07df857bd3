package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

/**
 * Decoded view of the response body: two optional item lists plus a required scores object.
 */
public final class PhotosAllItems$Body extends AbstractComposite {

    @Keep
    public static final Attribute<Optional<List<PhotosAllItems$Items>>> ITEMS = Attribute.ofOptionalList(PhotosAllItems$Items.class, "items", true);

    @Keep
    public static final Attribute<Optional<List<PhotosAllItems$SupposedItems>>> SUPPOSED_ITEMS = Attribute.ofOptionalList(PhotosAllItems$SupposedItems.class, "supposed_items", true);

    @Keep
    public static final Attribute<PhotosAllItems$Scores> SCORES = Attribute.of(PhotosAllItems$Scores.class, "scores");

    @Keep
    public static final DecodeInfo<PhotosAllItems$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotosAllItems$Body.class, AttributeMap.class);

    public final List<PhotosAllItems$Items> items;
    public final List<PhotosAllItems$SupposedItems> supposedItems;
    public final PhotosAllItems$Scores scores;

    @Keep
    public PhotosAllItems$Body(AttributeMap obj) {
        super(obj);
        // An absent items list becomes null, not an empty list, so callers must null-check before
        // iterating.
        items = obj.get(ITEMS).orElse(null);
        supposedItems = obj.get(SUPPOSED_ITEMS).orElse(null);
        // Scores has no Optional wrapper, so it is treated as always present in the body.
        scores = obj.get(SCORES);
    }
}
