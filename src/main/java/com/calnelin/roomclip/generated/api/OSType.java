/*
 * Models the client operating system as one of three Integer constants with names. Decoded values
 * enter through the Object constructor, which matches the Object input type given to DECODE_INFO,
 * and android() builds the Android value directly.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * OSTypeのPojoクラス
 */
public final class OSType extends AbstractEnum {

    @Keep
    public final static Attribute<Integer> IOS = AttributeCompat.ofConstant(0, "ios");

    @Keep
    public final static Attribute<Integer> WEB = AttributeCompat.ofConstant(1, "web");

    @Keep
    public final static Attribute<Integer> ANDROID = AttributeCompat.ofConstant(2, "android");

    @Keep
    public final static DecodeInfo<OSType, Object> DECODE_INFO = DecodeInfo.fromClass(OSType.class, Object.class);

    @Keep
    public OSType(Object v) {
        // Lists all three constants, so adding an operating system means adding its Attribute here
        // too.
        super(v, IOS, WEB, ANDROID);
    }

    public <T> OSType(Attribute<T> attribute, T v) {
        // The type parameter T ties the value's type to the attribute's, so an Integer constant
        // can only be paired with an Integer.
        super(attribute, v);
    }

    /**
     * 2 repeats the ANDROID constant and must change with it.
     */
    public static OSType android() {
        return new OSType(ANDROID, 2);
    }

}
