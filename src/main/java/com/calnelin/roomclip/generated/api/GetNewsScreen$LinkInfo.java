package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Link attached to news content. All three fields are read as plain values and none is wrapped in
 * Optional.
 */
public final class GetNewsScreen$LinkInfo extends AbstractComposite {
    @Keep
    public static final Attribute<GetNewsScreen$ButtonType> BUTTON_TYPE = AttributeCompat.of(GetNewsScreen$ButtonType.class, "button_type");

    @Keep
    public static final Attribute<String> LINK_TEXT = AttributeCompat.of(String.class, "link_text");

    @Keep
    public static final Attribute<String> LINK_URL = AttributeCompat.of(String.class, "link_url");

    @Keep
    public static final DecodeInfo<GetNewsScreen$LinkInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen$LinkInfo.class, AttributeMap.class);

    public final GetNewsScreen$ButtonType buttonType;

    public final String linkText;

    public final String linkUrl;

    @Keep
    public GetNewsScreen$LinkInfo(AttributeMap map) {
        super(map);
        // The button type is decoded into the ButtonType wrapper, so its value is limited to that
        // class's constants.
        this.buttonType = map.get(BUTTON_TYPE);
        this.linkText = map.get(LINK_TEXT);
        this.linkUrl = map.get(LINK_URL);
    }
}
