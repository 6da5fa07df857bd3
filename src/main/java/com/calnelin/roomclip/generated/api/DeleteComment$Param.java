package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;

public final class DeleteComment$Param<R> extends AbstractBuilder<R> {
    @Keep public static final Attribute<CommentId> COMMENT_ID = AttributeCompat.of(CommentId.class, "comment_id");
    @Keep public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");
    @Keep public static final Attribute<String> TOKEN = AttributeCompat.of(String.class, "token");
    /**
     * The creator is always null, and the constructor is protected with no setters, so values go
     * in only through the inherited put.
     */
    protected DeleteComment$Param() { super(null); }
}
