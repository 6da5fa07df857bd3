package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Help entry contents; both fields are required strings read straight from the map.
 */
public final class GetHelpDetail$Body extends AbstractComposite {

    @Keep
    public static final Attribute<String> CATEGORY_NAME = AttributeCompat.of(String.class, "category_name");

    @Keep
    public static final Attribute<String> DESCRIPTION = AttributeCompat.of(String.class, "description");

    @Keep
    public static final DecodeInfo<GetHelpDetail$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHelpDetail$Body.class, AttributeMap.class);

    public final String categoryName;

    public final String description;

    @Keep
    public GetHelpDetail$Body(AttributeMap map) {
        // The superclass keeps the map, then both fields are read with no fallback.
        super(map);
        categoryName = map.get(CATEGORY_NAME);
        description = map.get(DESCRIPTION);
    }

}
