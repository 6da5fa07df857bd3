package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Decoded view of one referring photo. It holds a required photo id and a required Image.
 */
public final class PhotoDetailFull$ReferringPhotos extends AbstractComposite {

    @Keep
    public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

    @Keep
    public static final Attribute<Image> PHOTO_IMAGE = AttributeCompat.of(Image.class, "photo_image");

    @Keep
    public static final DecodeInfo<PhotoDetailFull$ReferringPhotos, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$ReferringPhotos.class, AttributeMap.class);

    public final PhotoId photoId;

    public final Image photoImage;


    @Keep
    public PhotoDetailFull$ReferringPhotos(AttributeMap map) {
        super(map);

        photoId = map.get(PHOTO_ID);
        photoImage = map.get(PHOTO_IMAGE);
    }
}
