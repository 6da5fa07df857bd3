package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Response with no typed fields; it is built only through DECODE_INFO from the decoded attribute
 * map.
 */
public final class DeleteComment$Response extends AbstractComposite {
    @Keep public DeleteComment$Response(AttributeMap self) { super(self); }
    @Keep public static final DecodeInfo<DeleteComment$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(DeleteComment$Response.class, AttributeMap.class);

}
