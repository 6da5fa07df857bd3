/*
 * Models which photo view is loading as one of two String constants, timeline or photo, whose
 * value and name are the same text. Decoded input goes through the Object constructor, which
 * matches the Object input type given to DECODE_INFO, and the two factories build each value
 * directly.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * PhotosLoadViewのPojoクラス
 */
public final class PhotosLoadView extends AbstractEnum {

    @Keep
    public final static Attribute<String> TIMELINE = AttributeCompat.ofConstant("timeline", "timeline");

    @Keep
    public final static Attribute<String> PHOTO = AttributeCompat.ofConstant("photo", "photo");

    @Keep
    public final static DecodeInfo<PhotosLoadView, Object> DECODE_INFO = DecodeInfo.fromClass(PhotosLoadView.class, Object.class);

    @Keep
    public PhotosLoadView(Object v) {
        // Lists both constants; a new view needs its Attribute here and its own factory below.
        super(v, TIMELINE, PHOTO);
    }

    public <T> PhotosLoadView(Attribute<T> attribute, T v) {
        super(attribute, v);
    }

    public static PhotosLoadView timeline() {
        // The string passed must match TIMELINE's value exactly, and photo() must likewise match
        // PHOTO's.
        return new PhotosLoadView(TIMELINE, "timeline");
    }

    public static PhotosLoadView photo() {
        return new PhotosLoadView(PHOTO, "photo");
    }

}
