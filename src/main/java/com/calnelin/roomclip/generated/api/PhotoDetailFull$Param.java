package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Request builder for the full photo-detail call. The function passed in turns the collected
 * attributes into R.
 */
public final class PhotoDetailFull$Param<R> extends AbstractBuilder<R> {

    @Keep
    public static final Attribute<Optional<UserId>> USER_ID = AttributeCompat.ofOptional(UserId.class, "user_id", false);

    @Keep
    public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

    /**
     * offer is a constant attribute pinned to "full", and the constructor puts that same value.
     */
    @Keep
    public static final Attribute<String> OFFER = AttributeCompat.ofConstant("full", "offer");

    @Keep
    public static final Attribute<Optional<Integer>> SEARCH_LOGGING = AttributeCompat.ofOptional(Integer.class, "search_logging", false);


    public PhotoDetailFull$Param(Function<AttributeMap, R> function) {
        super(function);

        // The defaults are set at construction so that offer is always present and the two
        // optional attributes start out explicitly empty.
        put(OFFER, "full");
        putOptional(USER_ID, null);
        putOptional(SEARCH_LOGGING, null);
    }

    public PhotoDetailFull$Param<R> photoId(PhotoId photoId) {
        // photo_id is the one required parameter and has no default, so it must be set before
        // building.
        put(PHOTO_ID, photoId);
        return this;
    }

    /**
     * Passing null here keeps user_id empty, the same as the constructor's default.
     */
    public PhotoDetailFull$Param<R> userId(UserId userId) {
        putOptional(USER_ID, userId);
        return this;
    }
}
