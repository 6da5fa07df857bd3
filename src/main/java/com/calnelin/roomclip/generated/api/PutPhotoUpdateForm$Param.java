package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

/**
 * Parameter schema for updating a photo's form. The constructor is protected and passes a null
 * continuation, so this class only declares attributes and cannot build a request itself.
 */
public final class PutPhotoUpdateForm$Param<R> extends AbstractBuilder<R> {
    @Keep
    @NonNull
    public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
    @Keep
    @NonNull
    public static final Attribute<List<TagId>> TAG_IDS = Attribute.ofList(TagId.class, "tag_ids");
    /**
     * The optional list attributes pass true where the other builders pass false. The tag ids are
     * a plain, non-optional list.
     */
    @Keep
    @NonNull
    public static final Attribute<Optional<List<PhotoId>>> REFERER_PHOTO_IDS = Attribute.ofOptionalList(PhotoId.class, "referer_photo_ids", true);
    @Keep
    @NonNull
    public static final Attribute<Optional<List<MonitorId>>> MONITOR_IDS = Attribute.ofOptionalList(MonitorId.class, "monitor_ids", true);
    @Keep
    @NonNull
    public static final Attribute<Optional<List<MonitorId>>> APPLIED_MONITOR_IDS = Attribute.ofOptionalList(MonitorId.class, "applied_monitor_ids", true);
    @Keep
    @NonNull
    public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

    protected PutPhotoUpdateForm$Param() {
        super(null);
    }
}
