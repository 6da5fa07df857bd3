package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Image on the right side of news content. Unlike BannerInfo, the image path here decodes to an
 * Image rather than a String.
 */
public final class GetNewsScreen$RightImageInfo extends AbstractComposite {
    @Keep
    public static final Attribute<Image> IMAGE_PATH = AttributeCompat.of(Image.class, "image_path");

    @Keep
    public static final Attribute<String> LINK_URL = AttributeCompat.of(String.class, "link_url");

    @Keep
    public static final DecodeInfo<GetNewsScreen$RightImageInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen$RightImageInfo.class, AttributeMap.class);

    public final Image imagePath;

    public final String linkUrl;

    @Keep
    public GetNewsScreen$RightImageInfo(AttributeMap map) {
        super(map);
        // Both fields are read as plain values, not Optionals.
        this.imagePath = map.get(IMAGE_PATH);
        this.linkUrl = map.get(LINK_URL);
    }
}
