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
 * Body of the news screen response: an optional list of news items plus two required flags.
 */
public final class GetNewsScreen$Body extends AbstractComposite {
    @Keep
    public static final Attribute<Optional<List<GetNewsScreen$News>>> NEWS = AttributeCompat.ofOptionalList(GetNewsScreen$News.class, "news", true);

    @Keep
    public static final Attribute<Boolean> HAS_UNREAD_IMPORTANT = AttributeCompat.of(Boolean.class, "has_unread_important");

    @Keep
    public static final Attribute<Boolean> HAS_IMPORTANT_CONTENTS = AttributeCompat.of(Boolean.class, "has_important_contents");

    @Keep
    public static final DecodeInfo<GetNewsScreen$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen$Body.class, AttributeMap.class);

    public final List<GetNewsScreen$News> news;

    /**
     * Boxed Boolean is unboxed into a primitive here, so a null from the map would throw during
     * construction.
     */
    public final boolean hasUnreadImportant;

    public final boolean hasImportantContents;

    @Keep
    public GetNewsScreen$Body(AttributeMap map) {
        super(map);
        this.news = map.get(NEWS).orElse(null);
        // Auto-unboxing: the map must yield a non-null Boolean for both flags.
        this.hasUnreadImportant = map.get(HAS_UNREAD_IMPORTANT);
        this.hasImportantContents = map.get(HAS_IMPORTANT_CONTENTS);
    }
}
