package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * Request builder for the block user button; block is a boolean flag and user_id names the target
 * user.
 */
public final class PutBlockUserButton$Param<R> extends AbstractBuilder<R> {

    @Keep
    public static final Attribute<Boolean> BLOCK =
        AttributeCompat.of(Boolean.class, "block");

    @Keep
    public static final Attribute<UserId> USER_ID =
        AttributeCompat.of(UserId.class, "user_id");

    public PutBlockUserButton$Param(Function<AttributeMap, R> session) {
        super(session);
    }

    /**
     * The primitive is boxed to Boolean to match BLOCK, so this setter cannot store null.
     */
    public PutBlockUserButton$Param<R> block(boolean value) {
        put(BLOCK, value);
        return this;
    }

    public PutBlockUserButton$Param<R> userId(UserId value) {
        put(USER_ID, value);
        return this;
    }
}
