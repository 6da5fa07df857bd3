package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Response wrapper whose single "body" key decodes into a PostLike$Body.
 */
public final class PostLike$Response extends AbstractComposite {
    @Keep
    public static final Attribute<PostLike$Body> BODY = Attribute.of(PostLike$Body.class, "body");

    @Keep
    public PostLike$Response(AttributeMap attributeMap) {
        super(attributeMap);
        // The nested body is read here, so a response without it is handled by the map's get, not
        // by this class.
        this.body = attributeMap.get(BODY);
    }

    @Keep
    public static final DecodeInfo<PostLike$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostLike$Response.class, AttributeMap.class);
    public final PostLike$Body body;
}
