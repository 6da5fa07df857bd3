package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Wire enum for how a news link is rendered. Only the two constants passed to the super
 * constructor are recognised values.
 */
public final class GetNewsScreen$ButtonType extends AbstractEnum {
    @Keep
    public static final Attribute<String> TEXT_LINK = AttributeCompat.ofConstant("text_link", "text_link");

    @Keep
    public static final Attribute<String> RECTANGLE_BUTTON = AttributeCompat.ofConstant("rectangle_button", "rectangle_button");

    @Keep
    public static final DecodeInfo<GetNewsScreen$ButtonType, Object> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen$ButtonType.class, Object.class);

    @Keep
    public GetNewsScreen$ButtonType(Object value) {
        // The listed constants are the accepted values; adding a new wire value requires adding it
        // here too.
        super(value, TEXT_LINK, RECTANGLE_BUTTON);
    }
}
