package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

/**
 * Decoded page of favorite tags; isLast tells the caller whether another page follows.
 */
public final class GetFavoriteTags$Response extends AbstractComposite {

    @Keep
    public static final Attribute<Boolean> IS_LAST = AttributeCompat.of(Boolean.class, "is_last");

    /**
     * The list itself is optional, so a response may carry is_last with no body at all.
     */
    @Keep
    public static final Attribute<Optional<List<GetFavoriteTags$Tag>>> BODY = AttributeCompat.ofOptionalList(GetFavoriteTags$Tag.class, "body", true);

    @Keep
    public static final DecodeInfo<GetFavoriteTags$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetFavoriteTags$Response.class, AttributeMap.class);

    public final boolean isLast;

    @Nullable
    public final List<GetFavoriteTags$Tag> body;

    @Keep
    public GetFavoriteTags$Response(AttributeMap map) {
        super(map);
        // IS_LAST is a required Boolean unboxed into a primitive, so a null value here would throw
        // on unboxing.
        isLast = map.get(IS_LAST);
        // A missing list becomes null rather than an empty list; callers must check for null.
        body = map.get(BODY).orElse(null);
    }

}
