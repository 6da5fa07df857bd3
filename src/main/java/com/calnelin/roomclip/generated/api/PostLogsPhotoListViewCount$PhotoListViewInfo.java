package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.TimeMillis;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Functions;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * One entry of the photos list; the identity function makes build() return the raw AttributeMap,
 * so entries nest straight into the request.
 */
public final class PostLogsPhotoListViewCount$PhotoListViewInfo extends AbstractBuilder<AttributeMap> {
    @Keep
    public static final Attribute<Optional<PhotoId>> PHOTO_ID = Attribute.ofOptional(PhotoId.class, "photo_id", false);
    @Keep
    public static final Attribute<PostLogsPhotoListViewCount$PhotoListLoadView> LOAD_VIEW = Attribute.of(PostLogsPhotoListViewCount$PhotoListLoadView.class, "load_view");
    @Keep
    public static final Attribute<PostLogsPhotoListViewCount$PhotoListDisplayFormat> DISPLAY_FORMAT = Attribute.of(PostLogsPhotoListViewCount$PhotoListDisplayFormat.class, "display_format");
    @Keep
    public static final Attribute<TimeMillis> VIEW_DATE = Attribute.of(TimeMillis.class, "view_date");
    @Keep
    public static final Attribute<Boolean> VISIBLE = Attribute.of(Boolean.class, "visible");

    public PostLogsPhotoListViewCount$PhotoListViewInfo() {
        super(Functions.identity());
        // photo_id starts empty so an entry without a photo is still complete; photoId(null) sets
        // it back to empty.
        putOptional(PHOTO_ID, null);
    }

    public PostLogsPhotoListViewCount$PhotoListViewInfo displayFormat(PostLogsPhotoListViewCount$PhotoListDisplayFormat postLogsPhotoListViewCount$PhotoListDisplayFormat) {
        this.put(DISPLAY_FORMAT, postLogsPhotoListViewCount$PhotoListDisplayFormat);
        return this;
    }

    public PostLogsPhotoListViewCount$PhotoListViewInfo loadView(PostLogsPhotoListViewCount$PhotoListLoadView postLogsPhotoListViewCount$PhotoListLoadView) {
        this.put(LOAD_VIEW, postLogsPhotoListViewCount$PhotoListLoadView);
        return this;
    }

    public PostLogsPhotoListViewCount$PhotoListViewInfo photoId(PhotoId photoId) {
        this.putOptional(PHOTO_ID, photoId);
        return this;
    }

    public PostLogsPhotoListViewCount$PhotoListViewInfo viewDate(TimeMillis timeMillis) {
        this.put(VIEW_DATE, timeMillis);
        return this;
    }

    /**
     * The primitive parameter is boxed to Boolean, so a null visible value cannot be set through
     * this method.
     */
    public PostLogsPhotoListViewCount$PhotoListViewInfo visible(boolean visible) {
        this.put(VISIBLE, visible);
        return this;
    }
}
