package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Decoded top-level response. It wraps the required body composite.
 */
public final class PhotoDetailFull$Response extends AbstractComposite {

    @Keep
    public static final Attribute<PhotoDetailFull$FullBody> BODY = AttributeCompat.of(PhotoDetailFull$FullBody.class, "body");

    @Keep
    public static final DecodeInfo<PhotoDetailFull$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$Response.class, AttributeMap.class);

    public final PhotoDetailFull$FullBody body;


    @Keep
    public PhotoDetailFull$Response(AttributeMap map) {
        super(map);

        body = map.get(BODY);
    }
}
