package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * Request builder for muting one user on behalf of another; muter and mutee are both UserId
 * values.
 */
public final class PostMute$Param<R> extends AbstractBuilder<R> {

    @Keep
    public static final Attribute<UserId> MUTER_ID =
        AttributeCompat.of(UserId.class, "muter_id");

    @Keep
    public static final Attribute<UserId> MUTEE_ID =
        AttributeCompat.of(UserId.class, "mutee_id");

    /**
     * TOKEN has no setter in this builder, so only code that puts the attribute directly can send
     * it.
     */
    @Keep
    public static final Attribute<String> TOKEN =
        AttributeCompat.of(String.class, "token");

    public PostMute$Param(Function<AttributeMap, R> session) {
        super(session);
    }

    public PostMute$Param<R> muteeId(UserId value) {
        put(MUTEE_ID, value);
        return this;
    }

    public PostMute$Param<R> muterId(UserId value) {
        put(MUTER_ID, value);
        return this;
    }
}
