package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * A single photo entry; both fields are required and are read without an Optional.
 */
public final class GetAddReferencePhotosScreen$Photos extends AbstractComposite {
    public final PhotoId photoId;
    public final Image photoImage;

    @Keep
    public GetAddReferencePhotosScreen$Photos(AttributeMap map) {
        super(map);
        // PHOTO_ID and PHOTO_IMAGE are not wrapped in Optional, so a missing key is decided by
        // map.get and is not turned into null here.
        this.photoId = map.get(PHOTO_ID);
        this.photoImage = map.get(PHOTO_IMAGE);
    }

    @Keep
    public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");
    @Keep
    public static final Attribute<Image> PHOTO_IMAGE = AttributeCompat.of(Image.class, "photo_image");

    @Keep
    public static final DecodeInfo<GetAddReferencePhotosScreen$Photos, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetAddReferencePhotosScreen$Photos.class, AttributeMap.class);
}
