package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Identifier for a photo, used as the required PHOTO_ID request attribute in PhotoImageUrls.
 */
public final class PhotoId extends AbstractIdValue {
    @Keep
    public static final DecodeInfo<PhotoId, Object> DECODE_INFO = DecodeInfo.fromClass(PhotoId.class, Object.class);

    /**
     * Kept for reflective decoding through DECODE_INFO.
     */
    @Keep
    public PhotoId(Object elem) {
        super(elem);
    }
}
