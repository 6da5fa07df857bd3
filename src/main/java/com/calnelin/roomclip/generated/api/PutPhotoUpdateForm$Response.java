package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Response with no attributes of its own. A successful decode carries nothing beyond the base map.
 */
public final class PutPhotoUpdateForm$Response extends AbstractComposite {

    @Keep
    @NonNull
    public static final DecodeInfo<PutPhotoUpdateForm$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PutPhotoUpdateForm$Response.class, AttributeMap.class);

    @Keep
    public PutPhotoUpdateForm$Response(@NonNull AttributeMap attributeMap) {
        super(attributeMap);
    }
}
