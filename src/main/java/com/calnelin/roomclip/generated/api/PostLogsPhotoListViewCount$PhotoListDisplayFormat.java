package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Wire enum for how a photo list was shown: the integers 1, 2 and 3 for the column layouts and 4
 * for photo_detail.
 */
public final class PostLogsPhotoListViewCount$PhotoListDisplayFormat extends AbstractEnum {
    @Keep
    public static final Attribute<Integer> COLUMN1 = Attribute.ofConstant(Integer.valueOf(1), "column1");
    @Keep
    public static final Attribute<Integer> COLUMN2 = Attribute.ofConstant(Integer.valueOf(2), "column2");
    @Keep
    public static final Attribute<Integer> COLUMN3 = Attribute.ofConstant(Integer.valueOf(3), "column3");
    @Keep
    public static final Attribute<Integer> PHOTO_DETAIL = Attribute.ofConstant(Integer.valueOf(4), "photo_detail");

    @Keep
    public PostLogsPhotoListViewCount$PhotoListDisplayFormat(Object obj) {
        // This constructor is used for decoding and accepts a raw value only if it matches one of
        // the four constants listed here.
        super(obj, COLUMN1, COLUMN2, COLUMN3, PHOTO_DETAIL);
    }

    /**
     * Only the three-column format has a factory; any other format goes through the two-argument
     * constructor.
     */
    public static PostLogsPhotoListViewCount$PhotoListDisplayFormat column3() {
        // The value passed must equal the COLUMN3 constant 3, or the enum would carry a value its
        // attribute does not define.
        return new PostLogsPhotoListViewCount$PhotoListDisplayFormat(COLUMN3, Integer.valueOf(3));
    }

    public <T> PostLogsPhotoListViewCount$PhotoListDisplayFormat(Attribute<T> attribute, T value) {
        super(attribute, value);
    }

    @Keep
    public static final DecodeInfo<PostLogsPhotoListViewCount$PhotoListDisplayFormat, Object> DECODE_INFO = DecodeInfo.fromClass(PostLogsPhotoListViewCount$PhotoListDisplayFormat.class, Object.class);
}
