package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Top-level response wrapper holding only the decoded body.
 */
public final class PhotosAllItems$Response extends AbstractComposite {

    @Keep
    public static final Attribute<PhotosAllItems$Body> BODY = Attribute.of(PhotosAllItems$Body.class, "body");

    @Keep
    public static final DecodeInfo<PhotosAllItems$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotosAllItems$Response.class, AttributeMap.class);

    public final PhotosAllItems$Body body;

    @Keep
    public PhotosAllItems$Response(AttributeMap obj) {
        super(obj);
        // Body is read as a required attribute, with no Optional wrapper or null fallback.
        body = obj.get(BODY);
    }
}
