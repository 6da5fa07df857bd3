package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Request builder for the home screen. The cursor taken from a previous Response selects the next
 * page.
 */
public final class GetHomeScreen$Param<R> extends AbstractBuilder<R> {
    @Keep
    static public final Attribute<Optional<String>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(String.class, "next_cursor_mark", false);
    public GetHomeScreen$Param(Function<AttributeMap, R> endpoint) {
        super(endpoint);
        // Seeds the cursor as absent, so a first request without a cursor call still carries the
        // attribute.
        putOptional(NEXT_CURSOR_MARK, null);
    }
    /**
     * Passing null clears the cursor the same way the constructor default does.
     */
    public GetHomeScreen$Param<R> nextCursorMark(String value) { putOptional(NEXT_CURSOR_MARK, value); return this; }
}
