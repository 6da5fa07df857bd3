package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * 誰かの参考写真のリストを取得します
 */
public final class GetAddReferencePhotosScreen$Response extends AbstractComposite {
    /**
     * Required, unlike nextCursorMark.
     */
    public final GetAddReferencePhotosScreen$Body body;
    public final Integer nextCursorMark;

    @Keep
    public GetAddReferencePhotosScreen$Response(AttributeMap map) {
        super(map);
        this.body = map.get(BODY);
        // Null when the server sends no cursor, which callers can take as the last page of
        // results.
        this.nextCursorMark = map.get(NEXT_CURSOR_MARK).orElse(null);
    }

    @Keep
    public static final Attribute<GetAddReferencePhotosScreen$Body> BODY = AttributeCompat.of(GetAddReferencePhotosScreen$Body.class, "body");
    @Keep
    public static final Attribute<Optional<Integer>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(Integer.class, "next_cursor_mark", false);

    @Keep
    public static final DecodeInfo<GetAddReferencePhotosScreen$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetAddReferencePhotosScreen$Response.class, AttributeMap.class);
}
