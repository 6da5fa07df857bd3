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
 * One page of followed users. body is null when the field is absent.
 */
public final class GetUserFollowing$Response extends AbstractComposite {
    
    public final List<GetUserFollowing$Body> body;

    public final boolean isLast;

    @Keep
    public GetUserFollowing$Response(AttributeMap map) {
        super(map);
        body = map.get(BODY).orElse(null);
        // Throws NullPointerException if is_last decodes to null.
        isLast = map.get(IS_LAST).booleanValue();
    }

    @Keep
    public static final Attribute<Optional<List<GetUserFollowing$Body>>> BODY = AttributeCompat.ofOptionalList(GetUserFollowing$Body.class, "body", true);

    @Keep
    public static final Attribute<Boolean> IS_LAST = AttributeCompat.of(Boolean.class, "is_last");

    @Keep
    public static final DecodeInfo<GetUserFollowing$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetUserFollowing$Response.class, AttributeMap.class);
}
