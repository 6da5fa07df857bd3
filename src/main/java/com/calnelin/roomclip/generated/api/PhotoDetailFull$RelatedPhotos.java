package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Decoded view of one related-photos entry. All three attributes are optional with the flag set to
 * false, so any of the fields can be null.
 */
public final class PhotoDetailFull$RelatedPhotos extends AbstractComposite {

    @Keep
    public static final Attribute<Optional<PhotoId>> PHOTO_ID = AttributeCompat.ofOptional(PhotoId.class, "photo_id", false);

    @Keep
    public static final Attribute<Optional<Image>> PHOTO_IMAGE = AttributeCompat.ofOptional(Image.class, "photo_image", false);

    @Keep
    public static final Attribute<Optional<AdBannerSize>> AD_BANNER_SIZE = AttributeCompat.ofOptional(AdBannerSize.class, "ad_banner_size", false);

    @Keep
    public static final DecodeInfo<PhotoDetailFull$RelatedPhotos, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$RelatedPhotos.class, AttributeMap.class);

    public final PhotoId photoId;

    public final Image photoImage;

    public final AdBannerSize adBannerSize;


    @Keep
    public PhotoDetailFull$RelatedPhotos(AttributeMap map) {
        super(map);

        // Because none of the fields is guaranteed, callers should null-check each one before use.
        photoId = map.get(PHOTO_ID).orElse(null);
        photoImage = map.get(PHOTO_IMAGE).orElse(null);
        adBannerSize = map.get(AD_BANNER_SIZE).orElse(null);
    }
}
