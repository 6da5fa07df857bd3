package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Top-level news response. The body is required; nextCursorMark is null when the response omits
 * it.
 */
public final class GetNewsScreen$Response extends AbstractComposite {
    @Keep
    public static final Attribute<GetNewsScreen$Body> BODY = AttributeCompat.of(GetNewsScreen$Body.class, "body");

    @Keep
    public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(String.class, "next_cursor_mark", true);

    @Keep
    public static final DecodeInfo<GetNewsScreen$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen$Response.class, AttributeMap.class);

    public final GetNewsScreen$Body body;

    public final String nextCursorMark;

    @Keep
    public GetNewsScreen$Response(AttributeMap map) {
        super(map);
        this.body = map.get(BODY);
        // A null cursor is the value callers see when no next page is returned; feed a non-null
        // one to Param.nextCursorMark.
        this.nextCursorMark = map.get(NEXT_CURSOR_MARK).orElse(null);
    }
}
