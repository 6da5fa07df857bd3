package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Response with no typed fields; DECODE_INFO builds it from the attribute map.
 */
public final class DeleteCommentDisable$Response extends AbstractComposite {
    @Keep public DeleteCommentDisable$Response(AttributeMap self) { super(self); }
    @Keep public static final DecodeInfo<DeleteCommentDisable$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(DeleteCommentDisable$Response.class, AttributeMap.class);

}
