package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Builder for the following request. Only userId is required. LIMIT has no setter, so it stays
 * empty.
 */
public final class GetUserFollowing$Param<R> extends AbstractBuilder<R> {
    public GetUserFollowing$Param(Function<AttributeMap, R> end) {
        super(end);
        // Seeds the three optional parameters as empty so that they are present in the map even
        // when the setters are never called.
        putOptional(ENDUSER_ID, null);
        putOptional(LIMIT, null);
        putOptional(PAGE_ANCHOR, null);
    }

    public GetUserFollowing$Param<R> userId(UserId v) {
        put(USER_ID, v);
        return this;
    }

    @Keep
    public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

    public GetUserFollowing$Param<R> enduserId(UserId v) {
        putOptional(ENDUSER_ID, v);
        return this;
    }

    @Keep
    public static final Attribute<Optional<UserId>> ENDUSER_ID = AttributeCompat.ofOptional(UserId.class, "enduser_id", false);

    /**
     * Passing null stores an empty value again, the same as the initial state.
     */
    public GetUserFollowing$Param<R> pageAnchor(Integer v) {
        putOptional(PAGE_ANCHOR, v);
        return this;
    }

    @Keep
    public static final Attribute<Optional<Integer>> PAGE_ANCHOR = AttributeCompat.ofOptional(Integer.class, "page_anchor", false);

    @Keep
    public static final Attribute<Optional<Integer>> LIMIT = AttributeCompat.ofOptional(Integer.class, "limit", false);
}
