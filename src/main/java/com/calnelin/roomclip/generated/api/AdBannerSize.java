/*
 * Enum-like type over AbstractEnum with two constants, each pairing an integer code with a name.
 * The constructor wraps a raw value and hands both constants to the superclass. DECODE_INFO
 * decodes instances from a plain Object.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class AdBannerSize extends AbstractEnum {
    @Keep public static final Attribute<Integer> MEDIUM_RECTANGLE = AttributeCompat.ofConstant(1, "medium_rectangle");
    @Keep public static final Attribute<Integer> LARGE_BANNER = AttributeCompat.ofConstant(2, "large_banner");
    @Keep public AdBannerSize(Object self) { super(self, MEDIUM_RECTANGLE, LARGE_BANNER); }
    @Keep public static final DecodeInfo<AdBannerSize, Object> DECODE_INFO = DecodeInfo.fromClass(AdBannerSize.class, Object.class);
}
