package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Request builder for posting a like; R is whatever the supplied function produces from the
 * finished attribute map.
 */
public final class PostLike$Param<R> extends AbstractBuilder<R> {
    @Keep
    public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
    @Keep
    public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
    @Keep
    public static final Attribute<Optional<String>> SNS_SHARE = Attribute.ofOptional(String.class, "sns_share", false);
    /**
     * TOKEN has no setter in this class, so it has to be filled in by whatever code runs the
     * request.
     */
    @Keep
    public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

    public PostLike$Param(Function<AttributeMap, R> function) {
        super(function);
        // sns_share starts out as an explicit empty optional, so leaving it unset is valid, and no
        // setter here changes it.
        putOptional(SNS_SHARE, null);
    }

    public PostLike$Param<R> photoId(PhotoId photoId) {
        this.put(PHOTO_ID, photoId);
        return this;
    }

    public PostLike$Param<R> userId(UserId userId) {
        this.put(USER_ID, userId);
        return this;
    }
}
