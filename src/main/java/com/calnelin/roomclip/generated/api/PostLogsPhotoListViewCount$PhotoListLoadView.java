package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Single-value wire enum; "home" is the only load view it can decode or build.
 */
public final class PostLogsPhotoListViewCount$PhotoListLoadView extends AbstractEnum {
    @Keep
    public static final Attribute<String> HOME = Attribute.ofConstant("home", "home");

    @Keep
    public PostLogsPhotoListViewCount$PhotoListLoadView(Object obj) {
        // Decoding matches the raw value against HOME alone, so any other string is not one of
        // this enum's values.
        super(obj, HOME);
    }

    public static PostLogsPhotoListViewCount$PhotoListLoadView home() {
        return new PostLogsPhotoListViewCount$PhotoListLoadView(HOME, "home");
    }

    /**
     * Pairs an attribute with its value; home() passes "home", matching the constant that HOME was
     * defined with.
     */
    public <T> PostLogsPhotoListViewCount$PhotoListLoadView(Attribute<T> attribute, T value) {
        super(attribute, value);
    }

    @Keep
    public static final DecodeInfo<PostLogsPhotoListViewCount$PhotoListLoadView, Object> DECODE_INFO = DecodeInfo.fromClass(PostLogsPhotoListViewCount$PhotoListLoadView.class, Object.class);
}
