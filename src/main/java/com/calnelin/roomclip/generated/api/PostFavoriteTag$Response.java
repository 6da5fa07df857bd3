package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Responseクラス
 */
public final class PostFavoriteTag$Response extends AbstractComposite {

    /**
     * Reply to the favorite-tag call; nothing is read from it.
     */
    @Keep
    public final static DecodeInfo<PostFavoriteTag$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostFavoriteTag$Response.class, AttributeMap.class);

    /**
     * Only hands the map to the base class.
     */
    @Keep
    public PostFavoriteTag$Response(AttributeMap res) {
        super(res);
    }

}
