package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Banner form of the top house ad. Both fields are required attributes with no null fallback.
 */
public final class GetHomeScreen$HouseAdTopBannerInfo extends AbstractComposite {
    @Keep
    static public final Attribute<ImageUrl> IMAGE_PATH = AttributeCompat.of(ImageUrl.class, "image_path");
    @Keep
    static public final Attribute<String> LINK_URL = AttributeCompat.of(String.class, "link_url");
    @Keep
    static public final DecodeInfo<GetHomeScreen$HouseAdTopBannerInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHomeScreen$HouseAdTopBannerInfo.class, AttributeMap.class);
    public final ImageUrl imagePath;
    public final String linkUrl;
    @Keep
    public GetHomeScreen$HouseAdTopBannerInfo(AttributeMap map) {
        super(map);
        imagePath = map.get(IMAGE_PATH);
        linkUrl = map.get(LINK_URL);
    }
}
