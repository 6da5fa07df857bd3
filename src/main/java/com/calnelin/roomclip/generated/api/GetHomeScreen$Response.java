package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * The home screen envelope. The body is required, while the cursor for the next page is optional.
 */
public final class GetHomeScreen$Response extends AbstractComposite {
    @Keep
    static public final Attribute<GetHomeScreen$Body> BODY = AttributeCompat.of(GetHomeScreen$Body.class, "body");
    @Keep
    static public final Attribute<Optional<String>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(String.class, "next_cursor_mark", true);
    @Keep
    static public final DecodeInfo<GetHomeScreen$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHomeScreen$Response.class, AttributeMap.class);
    public final GetHomeScreen$Body body;
    public final String nextCursorMark;
    @Keep
    public GetHomeScreen$Response(AttributeMap map) {
        super(map);
        body = map.get(BODY);
        // Null here is what distinguishes a missing cursor from one to pass back through
        // GetHomeScreen$Param.nextCursorMark.
        nextCursorMark = map.get(NEXT_CURSOR_MARK).orElse(null);
    }
}
