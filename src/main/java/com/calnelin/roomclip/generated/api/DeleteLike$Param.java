package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * Builds the request map for deleting a like, keyed by user and photo.
 */
public final class DeleteLike$Param<R> extends AbstractBuilder<R> {
    @Keep
    public static final Attribute<UserId> USER_ID = Attribute.of(
            UserId.class, "user_id");

    @Keep
    public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(
            PhotoId.class, "photo_id");

    /**
     * No setter writes TOKEN in this class.
     */
    @Keep
    public static final Attribute<String> TOKEN = Attribute.of(
            String.class, "token");

    public DeleteLike$Param(final Function<AttributeMap, R> func) {
        super(func);
    }

    /**
     * Chainable, and a second call for the same attribute replaces the value put before.
     */
    public DeleteLike$Param<R> photoId(final PhotoId value) {
        this.put(PHOTO_ID, value);
        return this;
    }

    public DeleteLike$Param<R> userId(final UserId value) {
        this.put(USER_ID, value);
        return this;
    }
}
