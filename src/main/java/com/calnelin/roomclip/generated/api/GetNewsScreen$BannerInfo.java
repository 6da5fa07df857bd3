package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Decoded news banner. The image path and link URL are read as plain values; the caption image is
 * optional and becomes null when the response omits it.
 */
public final class GetNewsScreen$BannerInfo extends AbstractComposite {
    @Keep
    public static final Attribute<String> IMAGE_PATH = AttributeCompat.of(String.class, "image_path");

    @Keep
    public static final Attribute<String> LINK_URL = AttributeCompat.of(String.class, "link_url");

    /**
     * The true flag passed here matches the one on the other response-side optionals such as
     * Body.NEWS; request parameters pass false.
     */
    @Keep
    public static final Attribute<Optional<String>> ADDITIONAL_CAPTION_IMAGE = AttributeCompat.ofOptional(String.class, "additional_caption_image", true);

    @Keep
    public static final DecodeInfo<GetNewsScreen$BannerInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen$BannerInfo.class, AttributeMap.class);

    public final String imagePath;

    public final String linkUrl;

    public final String additionalCaptionImage;

    @Keep
    public GetNewsScreen$BannerInfo(AttributeMap map) {
        super(map);
        this.imagePath = map.get(IMAGE_PATH);
        this.linkUrl = map.get(LINK_URL);
        // orElse(null) turns an absent caption into a null field, so callers must null-check
        // additionalCaptionImage.
        this.additionalCaptionImage = map.get(ADDITIONAL_CAPTION_IMAGE).orElse(null);
    }
}
