package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

/**
 * One page of followers. body is null when the field is absent.
 */
public final class GetUserFollowers$Response extends AbstractComposite {
    
    public final List<GetUserFollowers$Body> body;

    public final boolean isLast;

    @Keep
    public GetUserFollowers$Response(AttributeMap map) {
        super(map);
        body = map.get(BODY).orElse(null);
        // Throws NullPointerException if is_last decodes to null. It is the flag that tells the
        // caller whether more pages follow.
        isLast = map.get(IS_LAST).booleanValue();
    }

    @Keep
    public static final Attribute<Optional<List<GetUserFollowers$Body>>> BODY = AttributeCompat.ofOptionalList(GetUserFollowers$Body.class, "body", true);

    @Keep
    public static final Attribute<Boolean> IS_LAST = AttributeCompat.of(Boolean.class, "is_last");

    @Keep
    public static final DecodeInfo<GetUserFollowers$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetUserFollowers$Response.class, AttributeMap.class);
}
