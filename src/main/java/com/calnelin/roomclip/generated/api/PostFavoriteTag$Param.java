package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * Paramクラス
 */
public final class PostFavoriteTag$Param<R> extends AbstractBuilder<R> {

    /**
     * Request parameters for favoriting a tag; USER_ID, TAG_ID and TOKEN are required.
     */
    @Keep
    public final static Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

    @Keep
    public final static Attribute<TagId> TAG_ID = AttributeCompat.of(TagId.class, "tag_id");

    @Keep
    public final static Attribute<String> TOKEN = AttributeCompat.of(String.class, "token");

    /**
     * No optional fields exist, so nothing is seeded here.
     */
    public PostFavoriteTag$Param(Function<AttributeMap, R> resultConverter) {
        super(resultConverter);
    }

    public PostFavoriteTag$Param<R> userId(UserId userId) {
        put(USER_ID, userId);
        return this;
    }

    public PostFavoriteTag$Param<R> tagId(TagId tagId) {
        put(TAG_ID, tagId);
        return this;
    }

}
