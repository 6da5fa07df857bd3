package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Outer wrapper of the response, where the record sits under the "body" key.
 */
public final class DeleteFollow$Response extends AbstractComposite {
    @Keep
    public static final Attribute<DeleteFollow$Body> BODY = Attribute.of(
            DeleteFollow$Body.class, "body");

    @Keep
    public static final DecodeInfo<DeleteFollow$Response, AttributeMap> DECODE_INFO = DecodeInfo
            .fromClass(DeleteFollow$Response.class, AttributeMap.class);

    public final DeleteFollow$Body body;

    @Keep
    public DeleteFollow$Response(final AttributeMap src) {
        super(src);

        // The nested map is decoded as DeleteFollow$Body through its own DECODE_INFO.
        this.body = src.get(BODY);
    }
}
