package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.TimeMillis;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

import java.util.List;

/**
 * Request builder for a batch of photo-list view logs plus the time the batch is sent.
 */
public final class PostLogsPhotoListViewCount$Param<R> extends AbstractBuilder<R> {
    @Keep
    public static final Attribute<List<PostLogsPhotoListViewCount$PhotoListViewInfo>> PHOTOS = Attribute.ofList(PostLogsPhotoListViewCount$PhotoListViewInfo.class, "photos");
    @Keep
    public static final Attribute<TimeMillis> SEND_DATE = Attribute.of(TimeMillis.class, "send_date");
    /**
     * TOKEN has no setter here and is expected to be added outside this builder.
     */
    @Keep
    public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

    public PostLogsPhotoListViewCount$Param(Function<AttributeMap, R> function) {
        super(function);
    }

    public PostLogsPhotoListViewCount$Param<R> photos(List<PostLogsPhotoListViewCount$PhotoListViewInfo> list) {
        // The whole list is stored under one key, so calling photos again replaces the earlier
        // list instead of appending to it.
        this.put(PHOTOS, list);
        return this;
    }

    public PostLogsPhotoListViewCount$Param<R> sendDate(TimeMillis timeMillis) {
        this.put(SEND_DATE, timeMillis);
        return this;
    }
}
