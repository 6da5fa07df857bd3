package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Body of the news badge response, carrying a single required score.
 */
public final class GetNewsBadge$Body extends AbstractComposite {
    @Keep
    static public final Attribute<Integer> SCORE = AttributeCompat.of(Integer.class, "score");
    @Keep
    static public final DecodeInfo<GetNewsBadge$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsBadge$Body.class, AttributeMap.class);
    /**
     * Declared as a primitive int, so the Integer read below is unboxed; a null value would throw
     * NullPointerException here.
     */
    public final int score;
    @Keep
    public GetNewsBadge$Body(AttributeMap map) {
        super(map);
        score = map.get(SCORE);
    }
}
