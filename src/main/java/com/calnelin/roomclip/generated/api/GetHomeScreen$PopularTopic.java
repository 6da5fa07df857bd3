package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * A popular topic tile. All three fields are required and read without a null fallback.
 */
public final class GetHomeScreen$PopularTopic extends AbstractComposite {
    @Keep
    static public final Attribute<String> TITLE = AttributeCompat.of(String.class, "title");
    @Keep
    static public final Attribute<Image> IMAGE = AttributeCompat.of(Image.class, "image");
    @Keep
    static public final Attribute<String> LINK_URL = AttributeCompat.of(String.class, "link_url");
    @Keep
    static public final DecodeInfo<GetHomeScreen$PopularTopic, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHomeScreen$PopularTopic.class, AttributeMap.class);
    public final String title;
    public final Image image;
    public final String linkUrl;
    @Keep
    public GetHomeScreen$PopularTopic(AttributeMap map) {
        super(map);
        // Unlike most fields in this Body, these are plain gets, so an absent key is not mapped to
        // null here.
        title = map.get(TITLE);
        image = map.get(IMAGE);
        linkUrl = map.get(LINK_URL);
    }
}
