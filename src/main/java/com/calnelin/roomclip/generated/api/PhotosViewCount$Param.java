package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.TimeMillis;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

import java.util.List;

/**
 * Paramクラス
 */
public final class PhotosViewCount$Param<R> extends AbstractBuilder<R> {

    /**
     * Request parameters for reporting photo view counts: PHOTOS, SEND_DATE and TOKEN are all
     * declared as required.
     */
    @Keep
    public final static Attribute<List<PhotosViewCount$PhotosViewInfo>> PHOTOS = AttributeCompat.ofList(PhotosViewCount$PhotosViewInfo.class, "photos");

    @Keep
    public final static Attribute<TimeMillis> SEND_DATE = AttributeCompat.of(TimeMillis.class, "send_date");

    @Keep
    public final static Attribute<String> TOKEN = AttributeCompat.of(String.class, "token");

    /**
     * No defaults are seeded, unlike builders with optional fields.
     */
    public PhotosViewCount$Param(Function<AttributeMap, R> resultConverter) {
        super(resultConverter);
    }

    /**
     * Every entry in the list is itself a PhotosViewInfo builder holding its own attribute map.
     */
    public PhotosViewCount$Param<R> photos(List<PhotosViewCount$PhotosViewInfo> photos) {
        put(PHOTOS, photos);
        return this;
    }

    public PhotosViewCount$Param<R> sendDate(TimeMillis sendDate) {
        put(SEND_DATE, sendDate);
        return this;
    }

}
