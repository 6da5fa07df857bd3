package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Request builder for the favorite-tags call; each setter stores into the attribute map and
 * returns this so calls can be chained.
 */
public final class GetFavoriteTags$Param<R> extends AbstractBuilder<R> {

    @Keep
    public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

    @Keep
    public static final Attribute<Optional<String>> PAGE_ANCHOR = AttributeCompat.ofOptional(String.class, "page_anchor", false);

    @Keep
    public static final Attribute<Optional<Integer>> LIMIT = AttributeCompat.ofOptional(Integer.class, "limit", false);

    public GetFavoriteTags$Param(@Nullable Function<AttributeMap, R> callback) {
        super(callback);
        // Both optional keys start out set to an empty value, so a request that never calls
        // pageAnchor or limit still has an entry for each.
        putOptional(PAGE_ANCHOR, null);
        putOptional(LIMIT, null);
    }

    /**
     * USER_ID is a required attribute with no default in the constructor; it is set only here.
     */
    public GetFavoriteTags$Param<R> userId(final UserId value) {
        put(USER_ID, value);
        return this;
    }

    /**
     * Passing null here stores an empty optional, the same state the constructor leaves.
     */
    public GetFavoriteTags$Param<R> pageAnchor(final String value) {
        putOptional(PAGE_ANCHOR, value);
        return this;
    }

    public GetFavoriteTags$Param<R> limit(final Integer value) {
        putOptional(LIMIT, value);
        return this;
    }

}
