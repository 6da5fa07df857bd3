package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Wrapper of the response that holds the deleted like record under "body".
 */
public final class DeleteLike$Response extends AbstractComposite {
    @Keep
    public static final Attribute<DeleteLike$Body> BODY = Attribute.of(
            DeleteLike$Body.class, "body");

    @Keep
    public static final DecodeInfo<DeleteLike$Response, AttributeMap> DECODE_INFO = DecodeInfo
            .fromClass(DeleteLike$Response.class, AttributeMap.class);

    public final DeleteLike$Body body;

    @Keep
    public DeleteLike$Response(final AttributeMap src) {
        super(src);

        // Decoded through DeleteLike$Body's DECODE_INFO.
        this.body = src.get(BODY);
    }
}
