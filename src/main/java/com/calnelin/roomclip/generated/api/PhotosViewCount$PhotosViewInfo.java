package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.TimeMillis;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Functions;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * PhotosViewInfoのPojoクラス
 */
public final class PhotosViewCount$PhotosViewInfo extends AbstractBuilder<AttributeMap> {

    /**
     * One viewed photo; PHOTO_ID, LOAD_VIEW, VIEW_DATE and VISIBLE are required, the remaining
     * four are optional.
     */
    @Keep
    public final static Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

    @Keep
    public final static Attribute<PhotosLoadView> LOAD_VIEW = AttributeCompat.of(PhotosLoadView.class, "load_view");

    @Keep
    public final static Attribute<TimeMillis> VIEW_DATE = AttributeCompat.of(TimeMillis.class, "view_date");

    @Keep
    public final static Attribute<Optional<Integer>> PAGE = AttributeCompat.ofOptional(Integer.class, "page", false);

    @Keep
    public final static Attribute<Optional<Integer>> DISPLAY_NUMBER = AttributeCompat.ofOptional(Integer.class, "display_number", false);

    @Keep
    public final static Attribute<Optional<TimelineScope>> SCOPE = AttributeCompat.ofOptional(TimelineScope.class, "scope", false);

    @Keep
    public final static Attribute<Optional<ElementType>> ELEMENT_TYPE = AttributeCompat.ofOptional(ElementType.class, "element_type", false);

    @Keep
    public final static Attribute<Boolean> VISIBLE = AttributeCompat.of(Boolean.class, "visible");

    /**
     * Uses the identity converter, so building yields the raw AttributeMap to be nested inside the
     * PHOTOS list.
     */
    public PhotosViewCount$PhotosViewInfo() {
        super(Functions.identity());
        // All four optional fields start empty so an entry that sets none of them is still well
        // defined.
        putOptional(PAGE, null);
        putOptional(DISPLAY_NUMBER, null);
        putOptional(SCOPE, null);
        putOptional(ELEMENT_TYPE, null);
    }

    public PhotosViewCount$PhotosViewInfo photoId(PhotoId photoId) {
        put(PHOTO_ID, photoId);
        return this;
    }

    public PhotosViewCount$PhotosViewInfo loadView(PhotosLoadView loadView) {
        put(LOAD_VIEW, loadView);
        return this;
    }

    public PhotosViewCount$PhotosViewInfo viewDate(TimeMillis viewDate) {
        put(VIEW_DATE, viewDate);
        return this;
    }

    /**
     * Each optional setter treats null as clearing the field back to empty.
     */
    public PhotosViewCount$PhotosViewInfo page(Integer page) {
        putOptional(PAGE, page);
        return this;
    }

    public PhotosViewCount$PhotosViewInfo displayNumber(Integer displayNumber) {
        putOptional(DISPLAY_NUMBER, displayNumber);
        return this;
    }

    public PhotosViewCount$PhotosViewInfo scope(TimelineScope scope) {
        putOptional(SCOPE, scope);
        return this;
    }

    public PhotosViewCount$PhotosViewInfo elementType(ElementType elementType) {
        putOptional(ELEMENT_TYPE, elementType);
        return this;
    }

    /**
     * Takes a primitive, so VISIBLE can never be set to null through this setter.
     */
    public PhotosViewCount$PhotosViewInfo visible(boolean visible) {
        put(VISIBLE, visible);
        return this;
    }

}
