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
 * Holds the list of photos from one page of the response.
 */
public final class GetAddReferencePhotosScreen$Body extends AbstractComposite {
    public final List<GetAddReferencePhotosScreen$Photos> photos;

    @Keep
    public GetAddReferencePhotosScreen$Body(AttributeMap map) {
        super(map);
        // If photos is absent, this field is null and not an empty list, so callers must check for
        // null before iterating.
        this.photos = map.get(PHOTOS).orElse(null);
    }

    /**
     * The true flag is passed to ofOptionalList, whereas the scalar optionals in these files pass
     * false.
     */
    @Keep
    public static final Attribute<Optional<List<GetAddReferencePhotosScreen$Photos>>> PHOTOS = AttributeCompat.ofOptionalList(GetAddReferencePhotosScreen$Photos.class, "photos", true);

    @Keep
    public static final DecodeInfo<GetAddReferencePhotosScreen$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetAddReferencePhotosScreen$Body.class, AttributeMap.class);
}
