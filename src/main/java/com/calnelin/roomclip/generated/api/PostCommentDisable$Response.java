package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Responseクラス
 */
public final class PostCommentDisable$Response extends AbstractComposite {

    /**
     * Reply to the disable call; only its DecodeInfo is declared.
     */
    @Keep
    public final static DecodeInfo<PostCommentDisable$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostCommentDisable$Response.class, AttributeMap.class);

    /**
     * No fields are extracted from the map.
     */
    @Keep
    public PostCommentDisable$Response(AttributeMap res) {
        super(res);
    }

}
