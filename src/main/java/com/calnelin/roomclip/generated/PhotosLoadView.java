/*
 * Models the load_view value, which is one of two constants, "timeline" or "photo". The decoding
 * constructor passes the raw value to AbstractEnum together with both allowed attributes, while
 * the two factory methods create an instance already bound to one attribute.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class PhotosLoadView extends AbstractEnum {

    @Keep
    public static final Attribute<String> TIMELINE =
        Attribute.ofConstant("timeline", "timeline");
    @Keep
    public static final Attribute<String> PHOTO =
        Attribute.ofConstant("photo", "photo");
    @Keep
    public static final DecodeInfo<PhotosLoadView, Object> DECODE_INFO =
        DecodeInfo.fromClass(PhotosLoadView.class, Object.class);

    @Keep
    public PhotosLoadView(Object value) {
        super(value, TIMELINE, PHOTO);
    }

    public <T> PhotosLoadView(Attribute<T> attr, T o) {
        super(attr, o);
    }

    /**
     * The string passed here equals the constant's own value, and the two must stay equal when a
     * case is added.
     */
    public static PhotosLoadView timeline() {
        return new PhotosLoadView(TIMELINE, "timeline");
    }

    public static PhotosLoadView photo() {
        return new PhotosLoadView(PHOTO, "photo");
    }
}
