package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * Builds the request map for deleting a follow, and func turns the finished map into R.
 */
public final class DeleteFollow$Param<R> extends AbstractBuilder<R> {
    @Keep
    public static final Attribute<UserId> FOLLOWER_ID = Attribute.of(
            UserId.class, "follower_id");

    @Keep
    public static final Attribute<UserId> FOLLOWEE_ID = Attribute.of(
            UserId.class, "followee_id");

    /**
     * TOKEN has no setter here, so it is only filled if the superclass or the caller puts it.
     */
    @Keep
    public static final Attribute<String> TOKEN = Attribute.of(
            String.class, "token");

    public DeleteFollow$Param(final Function<AttributeMap, R> func) {
        super(func);
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public DeleteFollow$Param<R> followeeId(final UserId value) {
        this.put(FOLLOWEE_ID, value);
        return this;
    }

    public DeleteFollow$Param<R> followerId(final UserId value) {
        this.put(FOLLOWER_ID, value);
        return this;
    }
}
