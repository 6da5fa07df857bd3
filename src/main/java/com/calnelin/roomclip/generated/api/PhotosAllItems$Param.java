package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;

/**
 * Request parameters for this call: a photo id and a result limit.
 */
public final class PhotosAllItems$Param<R> extends AbstractBuilder<R> {

    @Keep
    public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");

    @Keep
    public static final Attribute<Integer> LIMIT = Attribute.of(Integer.class, "limit");

    /**
     * Protected and passing null to the superclass, so instances are only created from within the
     * package or by subclasses.
     */
    protected PhotosAllItems$Param() {
        super(null);
    }

}
