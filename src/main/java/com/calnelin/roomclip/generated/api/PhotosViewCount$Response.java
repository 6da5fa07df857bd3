package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Responseクラス
 */
public final class PhotosViewCount$Response extends AbstractComposite {

    /**
     * Reply to the view-count call; no fields are read from it.
     */
    @Keep
    public final static DecodeInfo<PhotosViewCount$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotosViewCount$Response.class, AttributeMap.class);

    /**
     * Only passes the map to the base class; any payload stays unparsed.
     */
    @Keep
    public PhotosViewCount$Response(AttributeMap res) {
        super(res);
    }

}
