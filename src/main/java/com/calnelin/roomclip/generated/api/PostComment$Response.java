package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

import java.util.List;

/**
 * Responseクラス
 */
public final class PostComment$Response extends AbstractComposite {

    /**
     * BODY is a required list of comment records, not an optional one.
     */
    @Keep
    public final static Attribute<List<PostComment$Body>> BODY = AttributeCompat.ofList(PostComment$Body.class, "body");

    @Keep
    public final static DecodeInfo<PostComment$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostComment$Response.class, AttributeMap.class);

    public final List<PostComment$Body> body;

    /**
     * Decodes the reply; body is taken as-is from the map with no Optional handling.
     */
    @Keep
    public PostComment$Response(AttributeMap res) {
        super(res);
        this.body = res.get(BODY);
    }

}
