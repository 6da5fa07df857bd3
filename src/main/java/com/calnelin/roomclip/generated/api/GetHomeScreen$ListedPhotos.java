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
 * One entry in the photo feed. Every field is optional, so an entry may carry photo data, house ad
 * data, or both.
 */
public final class GetHomeScreen$ListedPhotos extends AbstractComposite {
    @Keep
    static public final Attribute<Optional<PhotoId>> PHOTO_ID = AttributeCompat.ofOptional(PhotoId.class, "photo_id", false);
    @Keep
    static public final Attribute<Optional<Image>> PHOTO_IMAGE = AttributeCompat.ofOptional(Image.class, "photo_image", false);
    @Keep
    static public final Attribute<Optional<HouseAdRequestData>> HOUSE_AD = AttributeCompat.ofOptional(HouseAdRequestData.class, "house_ad", false);
    @Keep
    static public final DecodeInfo<GetHomeScreen$ListedPhotos, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHomeScreen$ListedPhotos.class, AttributeMap.class);
    public final PhotoId photoId;
    public final Image photoImage;
    public final HouseAdRequestData houseAd;
    @Keep
    public GetHomeScreen$ListedPhotos(AttributeMap map) {
        super(map);
        // Any of these three fields may be null. Check which ones are set before rendering an
        // entry.
        photoId = map.get(PHOTO_ID).orElse(null);
        photoImage = map.get(PHOTO_IMAGE).orElse(null);
        houseAd = map.get(HOUSE_AD).orElse(null);
    }
}
