package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Response with no typed fields, built through DECODE_INFO.
 */
public final class DeleteFavoriteTag$Response extends AbstractComposite {
    @Keep public DeleteFavoriteTag$Response(AttributeMap self) { super(self); }
    @Keep public static final DecodeInfo<DeleteFavoriteTag$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(DeleteFavoriteTag$Response.class, AttributeMap.class);

}
