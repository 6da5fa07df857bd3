package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Response with no typed fields, built through DECODE_INFO.
 */
public final class DeleteMute$Response extends AbstractComposite {
    @Keep public DeleteMute$Response(AttributeMap self) { super(self); }
    @Keep public static final DecodeInfo<DeleteMute$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(DeleteMute$Response.class, AttributeMap.class);
}
